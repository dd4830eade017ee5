/*
 * Lists a patient's past consultations and opens the details of the one tapped. afterCreate reads
 * the patient id from the host activity's intent, starts the request, and attaches an adapter
 * backed by listData. The request's success callback appends results to that same list and tells
 * the adapter to redraw. Tapping a row starts HistoricaRecordDetailsActivity with that record's
 * id.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultationListResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordFragment extends BaseFragment {

    @BindView(R.id.base_listview)
    ListView baseListview;
    private CommonAdapter<QueryConsultationListResult> mAdapter;
    /**
     * Taken from the host activity's "userId" extra and sent as the query parameter.
     */
    private String patientId;
    /**
     * Shared by the adapter and the request callback. The adapter reads rows from this list, so
     * results must be added here rather than to a new list.
     */
    private List<QueryConsultationListResult> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.medical_record_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        patientId = mActivity.getIntent().getStringExtra("userId");
        queryConsultationList();
        mAdapter = new CommonAdapter<QueryConsultationListResult>(mActivity, listData, R.layout.medical_record_fragment_item) {
            @Override
            public void convert(ViewHolder holder, QueryConsultationListResult item, int position) {
                // Seven fields of the record are shown. The click listener below replaces any
                // earlier one each time a row view is bound, so a tap opens the record that row
                // currently shows.
                holder.setText(R.id.tv_creat_time,item.getCreateTime());
                holder.setText(R.id.tv_doctor,item.getDoctorName());
                holder.setText(R.id.tv_diagnosis,item.getDiseaseNameMain());
                holder.setText(R.id.tv_symptom,item.getDiseaseDesc());
                holder.setText(R.id.tv_doctor_position,item.getDoctorPosition());
                holder.setText(R.id.tv_hospite_name,item.getHospitalName());
                holder.setText(R.id.tv_dep_name,item.getDepartmentName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity,HistoricaRecordDetailsActivity.class);
                        // The "id" key matches what HistoricaRecordDetailsActivity reads to fetch
                        // the case.
                        intent.putExtra("id",item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        baseListview.setAdapter(mAdapter);
    }

    private void queryConsultationList() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().queryConsultationList(patientId), new onNetworkObjListener<List<QueryConsultationListResult>>() {
            @Override
            public void onSuccess(BaseResult<List<QueryConsultationListResult>> result) {
                LoadingUtils.cancel();
                List<QueryConsultationListResult> value = result.getData();
                // Results are appended, not swapped in. A null or empty list adds nothing, but the
                // adapter is still notified.
                if (value != null && value.size() > 0) {
                    listData.addAll(value);
                }
                mAdapter.notifyDataSetChanged();
            }

            // Both error paths only dismiss the loading indicator; the list keeps what it already
            // held.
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
