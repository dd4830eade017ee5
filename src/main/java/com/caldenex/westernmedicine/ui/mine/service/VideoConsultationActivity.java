/*
 * Edits the video consultation on the parent's price and switch screen. It makes an extra row
 * visible that opens VideoTimeSetingActivity for the time slots. It fills the controls from the
 * server's service-status query for the video type rather than from the text consultation query.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.content.Intent;
import android.view.View;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryServiceStatusResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

/**
 * 视频咨询: state and price of the video consultation; its time slots are set in
 * VideoTimeSetingActivity.
 */
public class VideoConsultationActivity extends GraphicConsultationActivity {

    @Override
    protected String serviceType() {
        return CommonConfig.video;
    }

    @Override
    protected void load() {
        title.setTitle("视频咨询");
        View time = findViewById(R.id.rl_time);
        // Shown here because, of these screens, only the video service has time slots to set.
        time.setVisibility(View.VISIBLE);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, VideoTimeSetingActivity.class));
            }
        });
        // The dialog is closed on success and on both kinds of failure.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().queryServiceStatus(UserUtil.getUserId(mActivity), CommonConfig.video), new onNetworkObjListener<QueryServiceStatusResult>() {
            @Override
            public void onSuccess(BaseResult<QueryServiceStatusResult> result) {
                LoadingUtils.cancel();
                QueryServiceStatusResult status = result.getData();
                if (status != null) {
                    // Status comes as a string: only "open" turns the switch on, and any other
                    // value, including null, leaves it off.
                    show(status.getId(), status.getAdvisoryPrice() + "", "open".equals(status.getStatus()));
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
}
