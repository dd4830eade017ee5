/*
 * Lists prescriptions waiting for this pharmacist's review, paged and refreshable in the same way
 * as the audited list. dealData requests rows with state "waitReview" for the current pageNum and
 * fills listData, which the adapter displays. Tapping a row opens a review web view with the row
 * attached and waits for its result. A RESULT_OK return reloads from page 1, so the list shows
 * what the server returns after the review. The toolbar's more button opens the audited list.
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
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 药剂师待审核处方列表
 */

public class PharmacistPrescriptionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.lv_records)
    ListView lvRecords;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    private List<QueryPharmacistPrescriptionReult.RowsBean> listData = new ArrayList<>();

    private CommonAdapter<QueryPharmacistPrescriptionReult.RowsBean> mApter;

    /**
     * One-based page number of the last page requested; a refresh resets it to 1.
     */
    private int pageNum = 1;

    /**
     * Rows per request; total is compared against the rows held to decide when paging ends.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.pharmacist_prescription_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The toolbar's extra button leads to the audited records.
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PharmacistAuditedListActivity.class);
                startActivity(intent);
            }
        });
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Starts the first load with the spinner shown; mApter is assigned just after, and
        // dealData uses it only inside its success callback.
        cvSwipeLy.setRefreshing(true);
        onRefresh();
        mApter = new CommonAdapter<QueryPharmacistPrescriptionReult.RowsBean>(mActivity, listData, R.layout.pharmacist_prescription_item) {
            @Override
            public void convert(ViewHolder holder, final QueryPharmacistPrescriptionReult.RowsBean item, int position) {
                holder.setText(R.id.tv_prescription_code, item.getPrescriptionCode());
                holder.setText(R.id.tv_patient_name, item.getPatientName());
                holder.setText(R.id.tv_prescription_time, item.getCreateTime());
                holder.setText(R.id.tv_diagnosis, item.getDiseaseName());
                holder.setText(R.id.tv_drug_name, item.getDrugName());
                // The listener is reset on each bind, so a recycled row opens the item it
                // currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PhaemacistWebViewActivity.class);
                        intent.putExtra("data", "https://app.example/webDoctor/prescriptionDetail/show/" + item.getId());
                        intent.putExtra("name", "处方详情");
                        // The whole row is passed as the "send" extra, so for putExtra to accept
                        // it RowsBean must be Serializable or Parcelable.
                        intent.putExtra("send", item);
                        // onActivityResult does not check request code 1; only the result code
                        // decides whether to reload.
                        startActivityForResult(intent,1);
                    }
                });
            }
        };
        lvRecords.setAdapter(mApter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return from the review screen reloads from page 1 with the spinner shown.
        if (resultCode == RESULT_OK) {
            cvSwipeLy.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * A refresh replaces the rows with page 1 once it arrives; a load-more appends the next page.
     * The page number is stepped back if a load-more request fails.
     */
    private void dealData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            // Turns load-more back on, since a complete earlier load may have switched it off.
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            pageNum++;
        }
        // Same query as the audited list, but filtered to state "waitReview".
        getData(getDataLayer().getPrescriptionDataSource().queryPharmacistPrescriptionList(UserUtil.get(mActivity).getPushMode(), UserUtil.getUserId(mActivity), "waitReview", pageNum, pageSize), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult resultObj) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                QueryPharmacistPrescriptionReult result = (QueryPharmacistPrescriptionReult) resultObj.getData();
                if (isRefresh) {
                    listData.clear();
                }
                if (result.getRows() != null && result.getRows().size() > 0) {
                    listData.addAll(result.getRows());
                }
                // For example, total 15 with pageSize 10 gives 10, then 15 rows, and the second
                // response leaves only pull-from-start; total 0 switches it off at once.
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
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
            }

            // Handles errors that carry no exception the same way as the Throwable variant.
            @Override
            public void onError() {

                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
            }
        });
    }


    /**
     * Called on pull-down, at startup, and after a RESULT_OK return.
     */
    @Override
    public void onRefresh() {
        dealData(true);
    }

    /**
     * Called by RefreshLayout on pull-up while its mode still allows load-more.
     */
    @Override
    public void onLoadMore() {
        dealData(false);
    }
}
