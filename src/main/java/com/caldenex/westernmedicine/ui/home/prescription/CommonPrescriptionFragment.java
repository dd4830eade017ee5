/*
 * Shows the doctor's common prescriptions as a paged list inside a fragment, where each row can be
 * opened or deleted and a button adds a new one. Pull-to-refresh and load-more both go through
 * queryCommonPrescriptionList, which keeps pageNum and listData in step with the pages returned.
 * Row buttons open CommonPrescriptionDetailsActivity with the row's id, and the add button opens
 * it with type "add". A CommonConfig.Refresh result for request 1 reloads the list from page 1.
 * Deleting asks for confirmation, calls the server, and then drops the row locally without
 * fetching the list again.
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
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionRecordsResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonPrescriptionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener {


    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_emptyView)
    LinearLayout llEmptyView;
    private CommonAdapter<CommonPrescriptionRecordsResult.RowsBean> mAdapter;
    /**
     * 1-based page index; reset on refresh, incremented for load-more, and stepped back when a
     * load-more request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Accumulated rows of all loaded pages, changed in place and followed by notifyDataSetChanged.
     */
    private List<CommonPrescriptionRecordsResult.RowsBean> listData = new ArrayList<>();

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        // onRefresh runs before mAdapter is created; the null check in queryCommonPrescriptionList
        // covers that first call.
        onRefresh();
        mAdapter = new CommonAdapter<CommonPrescriptionRecordsResult.RowsBean>(mActivity, listData, R.layout.deal_common_prescription_item) {
            @Override
            public void convert(ViewHolder helper, CommonPrescriptionRecordsResult.RowsBean item, int position) {
                helper.setText(R.id.tv_hospite_name, item.getSupplierName());
                String name = "";
                String drugName = "";
                List<CommonPrescriptionRecordsResult.RowsBean.DiseasePrescriptionEntitiesBean> diseasePrescriptionEntities = item.getDiseasePrescriptionEntities();
                if (diseasePrescriptionEntities != null) {
                    // Each diagnosis name is followed by ";  ", so A and B give "A;  B;  "; a null
                    // list shows an empty string.
                    for (int i = 0; i < item.getDiseasePrescriptionEntities().size(); i++) {
                        name += item.getDiseasePrescriptionEntities().get(i).getDiseaseName() + ";  ";
                    }
                }
                helper.setText(R.id.tv_diagnosis, name);


                if (item.getPrescriptionDrugEntities() != null) {
                    for (int i = 0; i < item.getPrescriptionDrugEntities().size(); i++) {
                        drugName += item.getPrescriptionDrugEntities().get(i).getDrugName() + ";  ";
                    }
                }
                helper.setText(R.id.tv_drug_name, drugName);
                // Only the play and delete buttons respond to clicks, not the whole row; the
                // listeners are set again on each convert so a recycled row acts on its current
                // item.
                helper.getView(R.id.tv_play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, CommonPrescriptionDetailsActivity.class);
                        // Passes only the id, with no "type" extra.
                        intent.putExtra("id", item.getId());
                        startActivityForResult(intent, 1);
                    }
                });
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the positive button deletes; cancelling does nothing.
                        new DialogUtils.Builder(mActivity)
                                .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setTitle("")
                                .setcontextText("确定要删除此处方？")
                                .StringPositive("确定")
                                .StringNegative("取消")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String m) {
                                        delPrescription(item);
                                    }

                                    @Override
                                    public void OncancelLinstener(String m) {

                                    }
                                }).build().show();
                    }
                });
            }
        };
        baseListview.setEmptyView(llEmptyView);
        baseListview.setAdapter(mAdapter);
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, CommonPrescriptionDetailsActivity.class);
        // Opens the details screen for a new prescription; a CommonConfig.Refresh result reloads
        // the list.
        intent.putExtra("type", "add");
        startActivityForResult(intent, 1);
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
        // A refresh clears the list at once and restarts at page 1; load-more moves to the next
        // page.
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
                    // BOTH is set before the total check below, so a refresh that again returns
                    // every row still ends in PULL_FROM_START.
                    cvSwipeLy.setMode(RefreshLayout.BOTH);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                CommonPrescriptionRecordsResult data = result.getData();

                // An empty or null page adds nothing, but the total check still runs.
                if (data.getRows() != null && data.getRows().size() > 0) {
                    listData.addAll(data.getRows());
                }
                // Once the row count reaches the server total, load-more is disabled; a refresh
                // restores BOTH first.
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
                    cvSwipeLy.setLoading(false);
                    // Steps pageNum back so the next load-more asks for the same page again; a
                    // failed page 3 leaves it at 2.
                    pageNum--;
                }
            }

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


    @Override
    protected int getLayoutId() {
        return R.layout.common_prescription_fragment_layout;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onRefresh is called directly here rather than through a pull gesture, so the spinner is
        // turned on by hand and turned off by the request callbacks.
        if (requestCode == 1 && resultCode == CommonConfig.Refresh) {
            cvSwipeLy.setRefreshing(true);
            onRefresh();

        }
    }

    private void delPrescription(CommonPrescriptionRecordsResult.RowsBean item) {
        // The loading indicator stays up until the request ends; each callback cancels it.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getPrescriptionDataSource().delCommonPrescriptionDetail(item.getId()), new onNetworkObjListener<Object>() {
            @Override
            public void onSuccess(BaseResult<Object> result) {
                LoadingUtils.cancel();
                // On success the row is removed from listData locally instead of reloading the
                // page, using List.remove(Object) on the same item the row was drawn from.
                listData.remove(item);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                // On failure the row stays in the list and no message is shown here.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();

            }
        });
    }
}
