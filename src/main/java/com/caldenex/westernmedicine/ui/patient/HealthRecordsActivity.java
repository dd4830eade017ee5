/*
 * Shows two lists for the patient whose id arrives in the "userId" extra: the personal information
 * entries and the past consultations. Both requests start together, and each builds its own
 * adapter when its data arrives, so they can fill in either order. Listener leaves both failure
 * callbacks empty, so a failed request leaves its list empty with no message.
 */
package com.caldenex.westernmedicine.ui.patient;

import android.os.Bundle;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultationListResult;
import com.caldenex.westernmedicine.bean.result.QueryPatientInfoResult;

import java.util.List;

/**
 * 健康档案: the personal information and the visits of the patient named by the "userId" extra.
 */
public class HealthRecordsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.health_records_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String patientId = getIntent().getStringExtra("userId");
        getData(getDataLayer().getUserDataSource().queryPatientInfo(patientId), new Listener<List<QueryPatientInfoResult>>() {
            // The adapter is built from the result, so this list view stays empty until its
            // request succeeds.
            @Override
            public void onSuccess(BaseResult<List<QueryPatientInfoResult>> result) {
                ((ListView) findViewById(R.id.lv_patient)).setAdapter(new CommonAdapter<QueryPatientInfoResult>(mActivity, result.getData(), android.R.layout.simple_list_item_2) {
                    @Override
                    public void convert(ViewHolder holder, QueryPatientInfoResult item, int position) {
                        holder.setText(android.R.id.text1, item.getTypeName());
                        // A null or empty value shows 暂无 in its place.
                        holder.setText(android.R.id.text2, item.getValueName() == null || "".equals(item.getValueName()) ? "暂无" : item.getValueName());
                    }
                });
            }
        });
        getData(getDataLayer().getUserDataSource().queryConsultationList(patientId), new Listener<List<QueryConsultationListResult>>() {
            @Override
            public void onSuccess(BaseResult<List<QueryConsultationListResult>> result) {
                ((ListView) findViewById(R.id.base_listview)).setAdapter(new CommonAdapter<QueryConsultationListResult>(mActivity, result.getData(), android.R.layout.simple_list_item_2) {
                    @Override
                    public void convert(ViewHolder holder, QueryConsultationListResult item, int position) {
                        // createTime is shown as received, not formatted, joined to the hospital
                        // and doctor names by two spaces.
                        holder.setText(android.R.id.text1, item.getCreateTime() + "  " + item.getHospitalName() + "  " + item.getDoctorName());
                        holder.setText(android.R.id.text2, item.getDiseaseNameMain());
                    }
                });
            }
        });
    }

    /**
     * Abstract so each use supplies only onSuccess; this screen opens no loading dialog, so there
     * is nothing to close on error.
     */
    private abstract static class Listener<T> implements onNetworkObjListener<T> {
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onError() {
        }
    }
}
