/*
 * Shows the prescription records for the user id from UserUtil in a paged list with
 * pull-to-refresh and load-more. afterCreate wires the RefreshLayout, starts the first refresh and
 * then builds the adapter over listData. dealData requests one page from the prescription data
 * source and appends its rows to listData, which the adapter reads. pageNum tracks the last page
 * asked for, and load-more is switched off once listData holds the reported total. Tapping a row
 * opens WebViewActivity on a detail page for that record's id.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.PrescriptionRecordsResult;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.lv_records)
    ListView lvRecords;
    private CommonAdapter<PrescriptionRecordsResult.RowsBean> mApter;
    private List<PrescriptionRecordsResult.RowsBean> listData = new ArrayList<>();
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    /**
     * Pages count from 1, and each request asks for pageSize rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.prescription_records_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedinstance) {
        title.setVisibility(View.GONE);
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // onRefresh is called directly here rather than by a swipe, so the spinner is turned on by
        // hand.
        cvSwipeLy.setRefreshing(true);
        // This runs before mApter is assigned, which is why the refresh branch of dealData checks
        // the adapter for null.
        onRefresh();
        mApter = new CommonAdapter<PrescriptionRecordsResult.RowsBean>(mActivity, listData, R.layout.prescription_records_item) {
            @Override
            public void convert(ViewHolder holder, final PrescriptionRecordsResult.RowsBean item, int position) {
                holder.setText(R.id.tv_prescription_code, item.getPrescriptionCode());
                holder.setText(R.id.tv_patient_name, item.getPatientName());
                // Each state string picks one icon, with waitReview and auditing sharing the
                // auditing icon; any other state leaves iv_type as it was.
                if ("normal".equals(item.getState())) {
                    //常规处方
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_normal_icon);
                } else if ("bought".equals(item.getState())) {
                    //已购买
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_bought_icon);
                } else if ("overdue".equals(item.getState())) {
                    //过期处方
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_overdue_icon);
                } else if ("draft".equals(item.getState())) {
                    //草稿
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_draft_icon);
                } else if ("waitReview".equals(item.getState())) {
                    //待审核处方
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_auditing_icon);
                } else if ("auditing".equals(item.getState())) {
                    //审核中处方
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_auditing_icon);
                } else if ("canceled".equals(item.getState())) {
                    //作废处方
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_canceled_icon);
                } else if ("auditFailure".equals(item.getState())) {
                    //审核失败处方
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_auditfailure_icon);
                }

                // Each disease adds its name, a semicolon and two spaces. Example: diseases A and
                // B give "A;  B;  ", and a null list gives empty text.
                String diseaseName = "";
                if (item.getDiseaseEntities() != null) {
                    for (int k = 0; k < item.getDiseaseEntities().size(); k++) {
                        diseaseName += item.getDiseaseEntities().get(k).getDiseaseName() + ";";
                        diseaseName += "  ";
                    }
                }
                holder.setText(R.id.tv_diagnosis, diseaseName);

                // Built the same way as the diagnosis text, one "name;  " per drug.
                String drugName = "";
                if (item.getPrescriptionDrugEntities() != null) {
                    for (int j = 0; j < item.getPrescriptionDrugEntities().size(); j++) {
                        drugName += item.getPrescriptionDrugEntities().get(j).getDrugName() + ";";
                        drugName += "  ";
                    }
                }
                holder.setText(R.id.tv_drug_name, drugName);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail page address ends with the record's id and goes in the "data"
                        // extra, with the page title in "name".
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        intent.putExtra("data", "https://prescription-host.example/webDoctor/prescriptionDetail/show/" + item.getId());
                        intent.putExtra("name", "处方详情");
                        startActivity(intent);
                    }
                });
            }

        };
        lvRecords.setAdapter(mApter);

    }


    /**
     * A refresh restarts from page 1 on an empty list, and load-more asks for the next page; both
     * share the callbacks below.
     */
    private void dealData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            // The list is emptied and redrawn at once, so old rows are gone before the first page
            // comes back; mode BOTH turns load-more back on in case an earlier full load had
            // switched it off.
            listData.clear();
            if (mApter != null) {
                mApter.notifyDataSetChanged();
            }
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // The page number goes up before the request and goes back down if it fails, so the
            // next load more asks for the same page again.
            pageNum++;
        }
        getData(getDataLayer().getPrescriptionDataSource()
                .getDepartmentList(UserUtil.getUserId(mActivity), pageNum,pageSize), new onNetworkObjListener<PrescriptionRecordsResult>() {
            @Override
            public void onSuccess(BaseResult<PrescriptionRecordsResult> t) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                PrescriptionRecordsResult data = t.getData();
                // A null or empty rows list adds nothing, but the total check below still runs.
                if (data.getRows() != null && data.getRows().size() > 0) {
                    listData.addAll(data.getRows());
                }
                // everything loaded: only pull-to-refresh stays enabled
                if (data.getTotal() <= listData.size()) {
                    // Example with total 23 and pageSize 10: the list holds 10 and then 20 rows,
                    // and after page 3 it holds 23, 23 <= 23 holds, and load-more is switched off.
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    pageNum--;
                    cvSwipeLy.setLoading(false);
                }
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    pageNum--;
                    cvSwipeLy.setLoading(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        dealData(true);
    }

    @Override
    public void onLoadMore() {
        dealData(false);
    }
}
