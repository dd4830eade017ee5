/*
 * Edits one consultation service: load fills a price field and an open/closed switch, and the save
 * button sends both back with the service's id and type, returning RESULT_OK on success.
 * Subclasses override serviceType to name their service in the save request, and load to decide
 * where the current id, price and state come from; this base class fetches them for the text
 * consultation. show is the common step that stores the id and fills the two controls.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.info.ImagePrice;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

/**
 * 图文咨询: opens or closes the text consultation and sets its price. The other services' screens
 * (OnSiteServiceActivity, PrivateDoctorsActivity, VideoConsultationActivity) are this screen for
 * their own service.
 */
public class GraphicConsultationActivity extends BaseActivity {
    /**
     * Protected so subclasses can retitle the toolbar and fill the controls.
     */
    protected CommonToolbar title;
    protected Switch swOpen;
    protected EditText edPrice;
    /**
     * Id of the service's price entry, sent back with the change.
     */
    private String serviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.service_price_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        title = findViewById(R.id.title);
        swOpen = findViewById(R.id.sw_open);
        edPrice = findViewById(R.id.ed_price);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editHeathArchives();
            }
        });
        // Runs last, after the controls are bound, because the subclass overrides of load write
        // into them.
        load();
    }

    /**
     * The service type sent with the change.
     */
    protected String serviceType() {
        return CommonConfig.graphic;
    }

    protected void load() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().getGraphicConsultation(UserUtil.getUserId(mActivity)), new onNetworkObjListener<ImagePrice>() {
            @Override
            public void onSuccess(BaseResult<ImagePrice> result) {
                LoadingUtils.cancel();
                ImagePrice price = result.getData();
                if (price != null) {
                    // The price becomes text through + "", and getType is used directly as the
                    // switch state.
                    show(price.getId(), price.getAdvisoryPrice() + "", price.getType());
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Only fills the views; nothing is sent until save is tapped.
     */
    protected void show(String id, String price, boolean open) {
        serviceId = id;
        edPrice.setText(price);
        swOpen.setChecked(open);
    }

    private void editHeathArchives() {
        LoadingUtils.show(mActivity);
        // UserRepository.editHeathArchives puts its arguments, in this order, into doctorId, id,
        // advisoryPrice, status and type.
        getData(getDataLayer().getUserDataSource().editHeathArchives(UserUtil.getUserId(mActivity), serviceId,
                edPrice.getText().toString(), swOpen.isChecked() ? "open" : "close", serviceType()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
