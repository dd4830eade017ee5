/*
 * Shows the pharmacist's already-audited prescriptions as a paged, pull-to-refresh list. The swipe
 * layout's refresh and load-more callbacks both go through dealData, which requests one page of
 * rows with state "audited" from the prescription data source and appends them to listData, the
 * list the adapter reads. pageNum is shared between those calls and moves forward one page per
 * load-more. Tapping a row opens a web view on that prescription's detail page.
 */
package com.caldenex.westernmedicine.ui.home.pharmacist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryPharmacistPrescriptionReult;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核记录
 */

public class PharmacistAuditedListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * These three fields are filled in by PharmacistAuditedListActivity_ViewBinding, which looks
     * each view up by id.
     */
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.lv_records)
    ListView lvRecords;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    /**
     * Backing list shared with the adapter; dealData clears and appends to it in place, so every
     * change must be followed by notifyDataSetChanged.
     */
    private List<QueryPharmacistPrescriptionReult.RowsBean> listData = new ArrayList<>();

    private CommonAdapter<QueryPharmacistPrescriptionReult.RowsBean> mApter;

    /**
     * One-based page number of the last page requested; a refresh resets it to 1.
     */
    private int pageNum = 1;

    /**
     * Rows per request; with 10, page 3 covers rows 21 to 30.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.pharmacist_auditedlist_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH allows pull-down refresh and pull-up load-more; dealData narrows it to
        // PULL_FROM_START once every row is held.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        // The first page is requested before mApter is assigned on the next line, which is why
        // dealData checks mApter for null before notifying it.
        onRefresh();
        mApter = new CommonAdapter<QueryPharmacistPrescriptionReult.RowsBean>(mActivity, listData, R.layout.prescription_records_item) {
            @Override
            public void convert(ViewHolder holder, final QueryPharmacistPrescriptionReult.RowsBean item, int position) {
                holder.setText(R.id.tv_prescription_code, item.getPrescriptionCode());
                holder.setText(R.id.tv_patient_name, item.getPatientName());
                holder.setText(R.id.tv_diagnosis, item.getDiseaseName());
                holder.setText(R.id.tv_drug_name, item.getDrugName());
                // Maps the row state to its icon; waitReview and auditing share the auditing icon,
                // and any other state sets no icon here.
                if ("normal".equals(item.getState())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_normal_icon);
                } else if ("bought".equals(item.getState())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_bought_icon);
                } else if ("overdue".equals(item.getState())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_overdue_icon);
                } else if ("draft".equals(item.getState())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_draft_icon);
                } else if ("waitReview".equals(item.getState())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_auditing_icon);
                } else if ("auditing".equals(item.getState())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_auditing_icon);
                } else if ("canceled".equals(item.getState())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_canceled_icon);
                } else if ("auditFailure".equals(item.getState())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.prescription_auditfailure_icon);
                }
                // The listener is set on every bind, so a recycled row view opens the detail page
                // of the item it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        // The detail page address ends with the row id, and the "name" extra
                        // carries the page title.
                        intent.putExtra("data", "https://app.example/webDoctor/prescriptionDetail/show/" + item.getId());
                        intent.putExtra("name", "处方详情");
                        startActivity(intent);
                    }
                });
            }
        };
        lvRecords.setAdapter(mApter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result reloads from page 1 with the spinner shown, the same way as at
        // startup.
        if (resultCode == RESULT_OK) {
            cvSwipeLy.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Loads one page: a refresh empties the list at once and asks for page 1, while a load-more
     * asks for the next page. On success the rows are appended, and load-more is switched off when
     * total is no more than the rows held; for example, with total 23 and pageSize 10 the list
     * grows to 10, 20, then 23 rows, and the third response switches it off.
     */
    private void dealData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            listData.clear();
            if (mApter != null) {
                mApter.notifyDataSetChanged();
            }
            // Turns load-more back on, since an earlier complete load may have switched it off.
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // The page number is advanced before the request and is rolled back on error, so a
            // failed load-more requests that page again next time.
            pageNum++;
        }
        // The request carries the user's push mode and id, the state filter "audited", and the
        // page to fetch.
        getData(getDataLayer().getPrescriptionDataSource().queryPharmacistPrescriptionList(UserUtil.get(mActivity).getPushMode(), UserUtil.getUserId(mActivity), "audited", pageNum, pageSize), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult resultObj) {
                // Stops whichever indicator this request started.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                QueryPharmacistPrescriptionReult result = (QueryPharmacistPrescriptionReult) resultObj.getData();
                // Null or empty rows add nothing, but the total check below still runs.
                if (result.getRows() != null && result.getRows().size() > 0) {
                    listData.addAll(result.getRows());
                }
                // With total 0 and no rows, 0 <= 0 also switches load-more off.
                if (result.getTotal() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    pageNum--;
                    cvSwipeLy.setLoading(false);
                }
            }

            // The no-argument error callback is handled the same way as the Throwable one.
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


    /**
     * Called by the swipe layout on pull-down, and directly by afterCreate and onActivityResult.
     */
    @Override
    public void onRefresh() {
        dealData(true);
    }

    /**
     * Called by RefreshLayout on pull-up while its mode allows load-more.
     */
    @Override
    public void onLoadMore() {
        dealData(false);
    }
}
