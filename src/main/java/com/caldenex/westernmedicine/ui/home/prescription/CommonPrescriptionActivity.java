/*
 * Shows the signed-in doctor's common prescriptions as a paged list inside an activity, and opens
 * the details screen either for a tapped row or for a new entry. afterCreate sets up the
 * RefreshLayout, starts the first refresh, and then builds the adapter over listData. onRefresh
 * and onLoadMore both go through queryCommonPrescriptionList, which moves pageNum and appends each
 * returned page to listData. The value read from the "data" extra is passed on to each details
 * screen this class opens, and a RESULT_OK coming back closes this activity.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionRecordsResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonPrescriptionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener {


    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    /**
     * Read from the "data" extra in afterCreate; this class only passes it on in the intents it
     * starts.
     */
    private QueryConsultingOrderResult info;

    @BindView(R.id.title)
    CommonToolbar title;
    private CommonAdapter<CommonPrescriptionRecordsResult.RowsBean> mAdapter;
    /**
     * 1-based page index sent to the server; set to 1 on refresh, incremented before a load-more
     * request, and decremented again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rows from all pages loaded so far, in arrival order; it is cleared and appended in place,
     * and mAdapter.notifyDataSetChanged follows each change.
     */
    private List<CommonPrescriptionRecordsResult.RowsBean> listData = new ArrayList<>();
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        info = getIntent().getParcelableExtra("data");
        // BOTH allows pull-to-refresh and load-more; the success callback narrows it to
        // PULL_FROM_START once every row has arrived.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The spinner is turned on by hand because onRefresh is called directly, before mAdapter
        // exists; the null check in queryCommonPrescriptionList covers that first call.
        cvSwipeLy.setRefreshing(true);
        onRefresh();
        mAdapter = new CommonAdapter<CommonPrescriptionRecordsResult.RowsBean>(mActivity, listData, R.layout.common_prescription_item) {
            @Override
            public void convert(ViewHolder helper, CommonPrescriptionRecordsResult.RowsBean item, int position) {
                helper.setText(R.id.tv_hospite_name, item.getSupplierName());
                String name = "";
                String drugName = "";
                List<CommonPrescriptionRecordsResult.RowsBean.DiseasePrescriptionEntitiesBean> diseasePrescriptionEntities = item.getDiseasePrescriptionEntities();
                if (diseasePrescriptionEntities != null) {
                    // Appends each diagnosis name followed by ";  ", so diseases A and B give "A;
                    // B;  " with a trailing separator; a null list leaves the text empty.
                    for (int i = 0; i < item.getDiseasePrescriptionEntities().size(); i++) {
                        name += item.getDiseasePrescriptionEntities().get(i).getDiseaseName() + ";  ";
                    }
                }
                helper.setText(R.id.tv_diagnosis, name);


                if (item.getPrescriptionDrugEntities() != null) {
                    for (int i = 0; i < item.getPrescriptionDrugEntities().size(); i++) {
                        // Drug names are joined the same way, so a null or empty drug list shows
                        // an empty string.
                        drugName += item.getPrescriptionDrugEntities().get(i).getDrugName() + ";  ";
                    }
                }
                helper.setText(R.id.tv_drug_name, drugName);

                // The listener is set again on every convert call, so a recycled row always opens
                // the item it currently shows.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, CommonPrescriptionDetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("type", CommonConfig.OPEN);
                        intent.putExtra("data", info);
                        // Uses request code 1; onActivityResult does not check the code and
                        // finishes on any RESULT_OK.
                        startActivityForResult(intent, 1);
                    }
                });
            }
        };
        baseListview.setEmptyView(findViewById(R.id.ll_emptyView));
        baseListview.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        queryCommonPrescriptionList(true);
    }

    @Override
    public void onLoadMore() {
        queryCommonPrescriptionList(false);
    }

    /**
     * 查询医生常用处方列表
     */
    private void queryCommonPrescriptionList(boolean isRefresh) {
        // A refresh restarts at page 1 and empties the list at once, so old rows are not shown
        // while the request runs; load-more moves to the next page.
        if (isRefresh) {
            pageNum = 1;
            listData.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            pageNum++;
        }
        getData(getDataLayer().getPrescriptionDataSource().queryCommonPrescriptionList(UserUtil.getUserId(mActivity),
                pageNum, pageSize), new onNetworkObjListener<CommonPrescriptionRecordsResult>() {
            @Override
            public void onSuccess(BaseResult<CommonPrescriptionRecordsResult> result) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                CommonPrescriptionRecordsResult data = result.getData();

                // A page with null or no rows adds nothing, but the total check below still runs.
                if (data.getRows() != null && data.getRows().size() > 0) {
                    listData.addAll(data.getRows());
                }
                // With a total of 23 and pageSize 10, the third page brings listData to 23 rows,
                // so the mode drops to PULL_FROM_START; an empty result with a total of 0 drops it
                // on the first request.
                if (listData.size() >= data.getTotal()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    // Undoes the increment made before the request, so the next load-more asks for
                    // the same page again; for example, a failed page 3 leaves pageNum at 2.
                    pageNum--;
                    cvSwipeLy.setLoading(false);
                }
            }

            @Override
            public void onError() {
                // Applies the same recovery as the Throwable variant for errors that carry no
                // exception.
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
    protected int getLayoutId() {
        return R.layout.common_prescription_layout;
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, CommonPrescriptionDetailsActivity.class);
        // Opens the same details screen as a row tap but without an "id" extra, so no existing
        // prescription is named.
        intent.putExtra("type", "open");
        intent.putExtra("data", info);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A successful result from the details screen also closes this list, whatever the
            // request code.
            finish();

        }
    }
}
