/*
 * Shows the patients the server returns as served by this doctor, in one list loaded once when the
 * screen opens, with no paging or refresh. Each row shows the avatar, sex, name, age, remark and
 * creation date. A tap starts HealthRecordsActivity with the patient's id in the "userId" extra,
 * which that screen reads to fetch the records.
 */
package com.caldenex.westernmedicine.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindServingPatientsListResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部患者: every patient the doctor serves; a row opens the patient's health records.
 */
public class AllPatientActivity extends BaseActivity {
    /**
     * The adapter holds this same list, so adding to it and notifying is enough to update the
     * rows.
     */
    private List<FindServingPatientsListResult> listData = new ArrayList<>();
    private CommonAdapter<FindServingPatientsListResult> mApter;

    @Override
    protected int getLayoutId() {
        return R.layout.all_patient_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApter = new CommonAdapter<FindServingPatientsListResult>(mActivity, listData, R.layout.after_diagnosis_item) {
            @Override
            public void convert(ViewHolder holder, final FindServingPatientsListResult item, int position) {
                // The avatar is loaded as a circle, with common_userimg as the drawable argument.
                GlideUtils.loadCircleImage(mActivity, item.getAvatar(), (ImageView) holder.getView(R.id.cv_userimg), R.drawable.common_userimg);
                // Only "female" shows 女; any other value, null included, shows 男.
                holder.setText(R.id.iv_user_sex, "female".equals(item.getSex()) ? "女" : "男");
                holder.setText(R.id.tv_user_name, item.getPatientName());
                holder.setText(R.id.tv_user_age, item.getAge() + "岁");
                holder.setText(R.id.tv_ramke, item.getRemark());
                // Only the date part of createTime is shown.
                holder.setText(R.id.tv_times, DateUtil.TimeStamp2date(item.getCreateTime(), DateStyle.YYYY_MM_DD.getValue()));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, HealthRecordsActivity.class);
                        // The key must match the "userId" extra that HealthRecordsActivity reads.
                        intent.putExtra("userId", item.getPatientId());
                        startActivity(intent);
                    }
                });
            }
        };
        ((ListView) findViewById(R.id.base_listview)).setAdapter(mApter);
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().findServingPatientsList(UserUtil.getUserId(mActivity)), new onNetworkObjListener<List<FindServingPatientsListResult>>() {
            @Override
            public void onSuccess(BaseResult<List<FindServingPatientsListResult>> result) {
                LoadingUtils.cancel();
                // Rows come from getValue here, and the list is filled only this once, so nothing
                // needs clearing first.
                listData.addAll(result.getValue());
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Both failure paths only close the dialog, leaving the list empty.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
