/*
 * Lets the doctor switch one service on or off and send that choice to the server. Launch extras
 * set it up: "id" names the service, an optional "name" swaps in quick-inquiry title and wording,
 * and "type" equal to "open" pre-checks the switch. Tapping save shows a loading indicator and
 * posts "open" or "close" with the id. On success the screen returns RESULT_OK and closes. On
 * either error callback it only hides the indicator and stays open. The agreement text opens a web
 * page in WebViewActivity.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gigamole.library.ShadowLayout;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.send.EditDoctorServiceStatusSend;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

/**
 * 描述：快速问诊
 */
public class QuickInquiryActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.sw_checkbox)
    Switch swCheckbox;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.sl)
    ShadowLayout sl;
    @BindView(R.id.tv_con)
    TextView tvCon;
    @BindView(R.id.tv_tv)
    TextView tvTv;

    /**
     * Service id from the "id" extra, sent unchanged with the status update; it stays null if the
     * extra is absent.
     */
    private String serviceID;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        serviceID = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        // In ServiceTypeListActivity only the quickInquiry row passes "name", so a fastCut launch
        // keeps the layout's own title and texts.
        if (name != null) {
            title.setTitle(name);
            tvCon.setText("开通后，您可在快速问诊订单池中进行抢单。问诊结束后，系统将按订单提成结算至您的个人账户。");
            tvTv.setText("是否开启快速问诊服务");
        }
        String type = getIntent().getStringExtra("type");
        // Any other value, including null or "close", leaves the switch unchecked.
        if ("open".equals(type)) {
            swCheckbox.setChecked(true);
        } else {
            swCheckbox.setChecked(false);
        }
    }

    @OnClick({R.id.tv_xieyi, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("data", "https://doctor-portal.example/webDoctor/drServiceAGRT.html");
                intent.putExtra("name", "医生服务协议");
                startActivity(intent);
                break;
            case R.id.tv_save:
                editDoctorServiceStatus();
                break;
        }
    }

    private void editDoctorServiceStatus() {
        LoadingUtils.show(mActivity);
        EditDoctorServiceStatusSend data = new EditDoctorServiceStatusSend();
        // The current switch position is sent whether or not the user changed it, so saving
        // without a change still makes a request.
        data.setStatus(swCheckbox.isChecked() ? "open" : "close");
        data.setServiceId(serviceID);
        getData(getDataLayer().getmPurchaseMedicineDataSource().editDoctorServiceStatus(data), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseresult) {
                LoadingUtils.cancel();
                // The result is set before finish so a caller started for result sees success; the
                // list screen instead reloads in its onResume.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable mErrorMsg) {
                // Failure only hides the indicator, so the screen and the switch position stay and
                // the user can tap save again.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.quick_inquiry_layuout;
    }
}
