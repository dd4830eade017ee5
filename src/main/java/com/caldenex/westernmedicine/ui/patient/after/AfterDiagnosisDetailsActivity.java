/*
 * Shows one post-visit report. On create it shows the loading indicator and asks the
 * purchase-medicine data source for the report whose id came in the "id" extra. On success it
 * fills the avatar, name, sex, age, disease description, visit date and remark views from the
 * result. Each of the three callbacks cancels the indicator, so it does not stay up after the
 * request ends, whichever way it ends.
 */
package com.caldenex.westernmedicine.ui.patient.after;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindReporDetailsDResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;

/**
 * 诊后报到详情: the report named by the "id" extra.
 */
public class AfterDiagnosisDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.after_diagnosis_details_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Shown before the request starts; onSuccess and both onError overloads are the only
        // places that cancel it.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().findReporDetailsD(getIntent().getStringExtra("id")), new onNetworkObjListener<FindReporDetailsDResult>() {
            @Override
            public void onSuccess(BaseResult<FindReporDetailsDResult> result) {
                LoadingUtils.cancel();
                FindReporDetailsDResult item = result.getValue();
                GlideUtils.loadCircleImage(mActivity, item.getAvatar(), (ImageView) findViewById(R.id.cv_userimg), R.drawable.common_userimg);
                setText(R.id.tv_user_name, item.getPatientName());
                // Only the exact value "female" shows 女; anything else, null included, shows 男.
                setText(R.id.iv_user_sex, "female".equals(item.getSex()) ? "女" : "男");
                setText(R.id.tv_user_age, item.getAge() + "岁");
                setText(R.id.tv_ramke, item.getDiseaseDesc());
                // The visit time stamp is formatted as year-month-day with the YYYY_MM_DD pattern.
                setText(R.id.tv_times, "就诊时间:  " + DateUtil.TimeStamp2date(item.getTreatmentTime(), DateStyle.YYYY_MM_DD.getValue()));
                setText(R.id.tv_remark, item.getRemark());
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
     * The id must belong to a TextView in this layout, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
