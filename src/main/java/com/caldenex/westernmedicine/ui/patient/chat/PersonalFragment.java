/*
 * Lists a patient's personal information as type and value rows. afterCreate takes the patient id
 * from the host activity's "userId" intent extra, the same extra PatientDetailsFragment reads, and
 * requests the info. The success callback builds a new adapter over the returned list and attaches
 * it to the list view, replacing any earlier one.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryPatientInfoResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;

import java.util.List;

public class PersonalFragment extends BaseFragment {
    @BindView(R.id.lv_patient)
    ListView lvPatient;
    private String patientId;
    /**
     * Last list returned by the server; holds the data for the adapter built in the callback.
     */
    private List<QueryPatientInfoResult> list;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        patientId = mActivity.getIntent().getStringExtra("userId");
        queryPatientInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_fragment_layout;
    }

    private void queryPatientInfo() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().queryPatientInfo(patientId), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();
                list = (List<QueryPatientInfoResult>) baseResult.getData();

                // Each row shows the type name as given and the value name when it is non-empty; a
                // null or empty value shows a placeholder text instead, so the value column is
                // never blank.
                CommonAdapter adapter = new CommonAdapter<QueryPatientInfoResult>(mActivity, list, R.layout.personal_fragment_item) {
                    @Override
                    public void convert(ViewHolder holder, QueryPatientInfoResult queryPatientInfoResult, int position) {
                        holder.setText(R.id.tv_typename, queryPatientInfoResult.getTypeName());
                        if (queryPatientInfoResult.getValueName() != null && !"".equals(queryPatientInfoResult.getValueName())) {
                            holder.setText(R.id.tv_valuename, queryPatientInfoResult.getValueName());
                        } else {
                            holder.setText(R.id.tv_valuename, "暂无");
                        }
                    }
                };
                lvPatient.setAdapter(adapter);
            }

            // Errors only hide the loading indicator; the list is left without an adapter.
            @Override
            public void onError(Throwable throwable) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });


    }
}
