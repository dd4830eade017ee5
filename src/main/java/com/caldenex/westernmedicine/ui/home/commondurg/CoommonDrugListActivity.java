/*
 * Shows a paged list of the drugs in one drug class for a chosen drugstore, with pull-to-refresh
 * and load-more, and lets the doctor add a drug to their common medicines. afterCreate reads the
 * store name, store id and class id from the intent. It fetches the drugstore list in the
 * background, binds the row adapter to listData and starts the first refresh.
 * queryDrugListByDrugClass is the one path for both refresh and load-more, and it keeps pageNum
 * and listData in step with the adapter. Picking another store in the popup changes hospitolId and
 * reloads from page 1. A successful add opens CommonDrugsListActivity.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.caldenex.westernmedicine.bean.send.AddCommonMedicineSend;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces so that cvSwipeLy can call onRefresh for a pull down and
 * onLoadMore at the bottom of the list.
 */
public class CoommonDrugListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_hospite_name)
    TextView tvHospiteName;
    @BindView(R.id.rl_hospite_name)
    RelativeLayout rlHospiteName;
    @BindView(R.id.lv_drug)
    ListView lvDrug;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    /**
     * Stays null until queryDrugstoreList succeeds, and stays null if it fails; while it is null,
     * both the toolbar's more button and the store popup do nothing.
     */
    private List<QueryDrugstoreListResult> queryDrugstoreListResults;

    /**
     * The adapter is built over this same list instance, so every clear or addAll here is followed
     * by notifyDataSetChanged to redraw the ListView.
     */
    private List<QueryDrugResult.RowsBean> listData = new ArrayList<>();
    private CommonAdapter<QueryDrugResult.RowsBean> mApter;

    /**
     * One-based page index: refresh resets it to 1, and load-more raises it before sending the
     * request.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Store id sent with each drug query and as the supplier id when adding; it starts from the
     * "id" extra and changes when a store is picked in the popup.
     */
    private String hospitolId;
    private String typeId;
    private String hospitolName;

    @Override
    protected int getLayoutId() {
        return R.layout.druglist_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // These extra keys match the ones SelectCommonDrugListActivity puts when it opens this
        // screen: "data" carries the store name shown in its header.
        hospitolName = getIntent().getStringExtra("data");
        hospitolId = getIntent().getStringExtra("id");
        typeId = getIntent().getStringExtra("drugid");
        if (hospitolName != null) {
            tvHospiteName.setText(hospitolName);
        }
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryDrugstoreListResults != null) {
                    Intent intent = new Intent(mActivity, CommonDurgSearchActicvity.class);
                    if (hospitolId != null) {
                        intent.putExtra("id", hospitolId);
                    }
                    if (hospitolName != null)
                        intent.putExtra("name", hospitolName);

                    // The raw ArrayList cast lets the list pass putParcelableArrayListExtra's
                    // parameter type; it throws ClassCastException at run time if the object is
                    // not an ArrayList.
                    intent.putParcelableArrayListExtra("data", (ArrayList) queryDrugstoreListResults);
                    startActivity(intent);
                }
            }
        });
        // Store list for the more button and the popup; the request's errors are ignored, which
        // leaves the field null.
        getData(getDataLayer().getPrescriptionDataSource().queryDrugstoreList(),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult res) {
                        LoadingUtils.cancel();
                        queryDrugstoreListResults = (List<QueryDrugstoreListResult>) res.getData();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        mApter = new CommonAdapter<QueryDrugResult.RowsBean>(mActivity, listData, R.layout.common_druglist_item) {
            @Override
            public void convert(ViewHolder holde, final QueryDrugResult.RowsBean item, int postion) {

                GlideUtils.loadImage(mActivity, item.getImage(), (ImageView) holde.getView(R.id.iv_durg), R.drawable.drug_default);
                // Only the exact value "Y" shows the prescription marker; "Y".equals also copes
                // with a null flag, which hides it.
                if ("Y".equals(item.getIsPrescription())) {
                    holde.getView(R.id.iv_isprescription).setVisibility(View.VISIBLE);
                } else {
                    holde.getView(R.id.iv_isprescription).setVisibility(View.GONE);
                }
                holde.setText(R.id.tv_durg_name, item.getName());
                holde.setText(R.id.tv_durg_drugspec, item.getPacking_specification());
                holde.setText(R.id.tv_durg_factory, item.getFactory());
                // The same formatdivide result for the price and 100 is sent as sellingPrice in
                // addCommonMedicine, so the stored price matches the one shown here.
                holde.setText(R.id.tv_durg_price, "" + ConfigUtils.formatdivide(item.getSelling_price(), 100));
                // The listener is set again on every bind because row views are reused, so each
                // click captures the item now shown in that row.
                holde.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addCommonMedicine(item);
                    }
                });
            }
        };
        lvDrug.setAdapter(mApter);
        // BOTH enables pull-down and load-more; a query that reaches the total narrows this mode,
        // and a refresh restores it.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the refresh indicator, because onRefresh is called directly here rather than
        // through a pull; the query's callbacks turn it off.
        cvSwipeLy.setRefreshing(true);
        onRefresh();
    }


    @OnClick({R.id.rl_hospite_name})
    public void onViewClicked() {
        // Builds the popup's name list in the same order as queryDrugstoreListResults, so the
        // position the popup returns indexes both lists.
        if (queryDrugstoreListResults != null && queryDrugstoreListResults.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < queryDrugstoreListResults.size(); i++) {
                list.add(queryDrugstoreListResults.get(i).getName());
            }
            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                    .setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                @Override
                public void OnItemString(String drug, int postion) {
                    tvHospiteName.setText(queryDrugstoreListResults.get(postion).getName());
                    hospitolId = queryDrugstoreListResults.get(postion).getId();
                    hospitolName = queryDrugstoreListResults.get(postion).getName();
                    // Reloads from page 1 so that the rows from the previous store are cleared.
                    onRefresh();
                }
            }).build().show();
        }

    }

    /**
     * On refresh, the page and rows are reset before the request, so the list is empty while it
     * runs. On load more, the page number goes up before the request and is rolled back if the
     * request fails.
     */
    private void queryDrugListByDrugClass(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            listData.clear();
            mApter.notifyDataSetChanged();
            // A previous query may have switched the mode to PULL_FROM_START; this turns load-more
            // back on.
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            pageNum++;
        }

        getData(getDataLayer().getPrescriptionDataSource().queryDrugListByDrugClass(typeId, hospitolId, pageNum, pageSize),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult res) {
                        // Stops only the indicator this call started, the refresh spinner or the
                        // load-more footer.
                        if (isRefresh) {
                            cvSwipeLy.setRefreshing(false);
                        } else {
                            cvSwipeLy.setLoading(false);
                        }
                        LoadingUtils.cancel();
                        QueryDrugResult queryDrugResult = (QueryDrugResult) res.getData();
                        // A null result or empty rows adds nothing, but the indicator has already
                        // been stopped and the adapter is still notified.
                        if (queryDrugResult != null && queryDrugResult.getRows() != null && queryDrugResult.getRows().size() > 0) {
                            listData.addAll(queryDrugResult.getRows());

                        }

                        // Once every row has arrived, e.g. a total of 23 after pages of 10, 10 and
                        // 3 hold 23 rows, the mode becomes PULL_FROM_START, so load-more stays off
                        // until the next refresh.
                        if (queryDrugResult != null && queryDrugResult.getTotal() <= listData.size()) {
                            cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                        }

                        mApter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            cvSwipeLy.setRefreshing(false);
                        } else {
                            // Undoes the increment made before the request, so the next load-more
                            // asks for the same page again.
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
        queryDrugListByDrugClass(true);
    }

    @Override
    public void onLoadMore() {
        queryDrugListByDrugClass(false);
    }

    /**
     * Copies the row's fields, the logged-in doctor's id and the current store into an
     * AddCommonMedicineSend. The loading dialog shown here is cancelled in every callback.
     */
    private void addCommonMedicine(QueryDrugResult.RowsBean rowsBean) {
        LoadingUtils.show(mActivity);

        AddCommonMedicineSend addCommonMedicineSend = new AddCommonMedicineSend();
        addCommonMedicineSend.setDrugId(rowsBean.getId());
        addCommonMedicineSend.setDoctorId(UserUtil.getUserId(MyApplication.appContext));
        addCommonMedicineSend.setDrugName(rowsBean.getName());
        addCommonMedicineSend.setImage(rowsBean.getImage());
        addCommonMedicineSend.setIsPrescription(rowsBean.getIsPrescription());
        addCommonMedicineSend.setPackingSpecification(rowsBean.getPacking_specification());
        addCommonMedicineSend.setSellingPrice("" + ConfigUtils.formatdivide(rowsBean.getSelling_price(), 100));
        // Uses the store selected at click time, so a drug added after switching stores is
        // recorded under the new store.
        addCommonMedicineSend.setSupplierId(hospitolId);
        addCommonMedicineSend.setSupplierName(hospitolName);
        getData(getDataLayer().getmPurchaseMedicineDataSource().addCommonMedicine(addCommonMedicineSend),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult res) {
                        LoadingUtils.cancel();
                        // This screen is not finished, so pressing back from the common drugs list
                        // returns here.
                        Intent intent = new Intent(mActivity, CommonDrugsListActivity.class);
                        startActivity(intent);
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

}
