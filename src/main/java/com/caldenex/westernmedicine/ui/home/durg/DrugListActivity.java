/*
 * Lists the drugs of one category for a chosen store, with swipe refresh and paged load-more, and
 * lets the user change stores or open a search screen. The store list is fetched once at start-up.
 * It feeds both the store picker dialog and the search screen, and both of those stay inactive
 * until it arrives. queryDrugListByDrugClass resets or advances pageNum on the shared listData for
 * each refresh or load-more. It drops replies for a store that is no longer selected. Tapping a
 * drug's add control opens either the prescription-edit screen or the dosage screen, depending on
 * the "type" extra.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugstoreListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.home.grab.ModifyPrescriptionActivity;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DrugListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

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
     * Read from the "data", "id" and "drugid" extras. The store id and name change when the user
     * picks another store.
     */
    private String hospitolName, hospitolId, typeId;

    private CommonAdapter<QueryDrugResult.RowsBean> mApter;
    /**
     * Stays null until the store-list request succeeds, and stays null for good if that request
     * fails, since the error callbacks do nothing.
     */
    private List<QueryDrugstoreListResult> queryDrugstoreListResults;

    private List<QueryDrugResult.RowsBean> listData = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * From the "type" extra, defaulting to 0. A value of 1 sends added drugs to
     * ModifyPrescriptionActivity; any other value sends them to DurgDosageActivity.
     */
    private int type;
    /**
     * From the "isopen" extra. When true, the store row ignores taps, and the flag is passed on to
     * the search screen under CommonConfig.OPEN.
     */
    private boolean isSelect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.druglist_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        hospitolName = getIntent().getStringExtra("data");
        hospitolId = getIntent().getStringExtra("id");
        typeId = getIntent().getStringExtra("drugid");
        type = getIntent().getIntExtra("type", 0);
        if (hospitolName != null) {
            tvHospiteName.setText(hospitolName);
        }
        isSelect = getIntent().getBooleanExtra("isopen", false);
        // The search screen receives the full store list as a parcelable list, so the button does
        // nothing until that list has loaded.
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryDrugstoreListResults != null) {
                    Intent intent = new Intent(mActivity, DurgSearchActicvity.class);
                    if (hospitolId != null) {
                        intent.putExtra("id", hospitolId);
                    }
                    if (hospitolName != null) {
                        intent.putExtra("name", hospitolName);
                    }
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) queryDrugstoreListResults);
                    intent.putExtra(CommonConfig.OPEN, isSelect);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
        // The drug query below does not wait for this request; the store list only matters for the
        // picker and the search button.
        getData(getDataLayer().getPrescriptionDataSource().queryDrugstoreList(), new onNetworkObjListener<List<QueryDrugstoreListResult>>() {
            @Override
            public void onSuccess(BaseResult<List<QueryDrugstoreListResult>> result) {
                LoadingUtils.cancel();
                queryDrugstoreListResults = result.getData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });
        mApter = new CommonAdapter<QueryDrugResult.RowsBean>(mActivity, listData, R.layout.druglist_item) {
            @Override
            public void convert(ViewHolder holder, final QueryDrugResult.RowsBean item, int position) {
                GlideUtils.loadImage(mActivity, item.getImage(), (ImageView) holder.getView(R.id.iv_goods), R.drawable.druglist_bg_icon);
                holder.setText(R.id.tv_goods_name, item.getName());
                holder.setText(R.id.tv_goods_type, item.getPacking_specification());
                holder.setText(R.id.tv_goods_addres, item.getFactory());
                // The raw selling price is passed with a divisor of 100 to
                // ConfigUtils.formatdivide and shown after the yuan sign.
                holder.setText(R.id.tv_goods_price, "￥" + ConfigUtils.formatdivide(item.getSelling_price(), 100));
                holder.setText(R.id.tv_goods_number, "剩余: " + item.getStock());
                holder.getView(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both targets receive the same extras, which are the open flag, the store
                        // name and id, and the chosen drug under "data"; only the destination
                        // activity differs.
                        if (type == 1) {
                            Intent intent = new Intent(mActivity, ModifyPrescriptionActivity.class);
                            intent.putExtra(CommonConfig.OPEN, CommonConfig.OPEN);
                            intent.putExtra("name", hospitolName);
                            intent.putExtra("id", hospitolId);
                            intent.putExtra("data", item);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, DurgDosageActivity.class);
                            intent.putExtra(CommonConfig.OPEN, CommonConfig.OPEN);
                            intent.putExtra("name", hospitolName);
                            intent.putExtra("id", hospitolId);
                            intent.putExtra("data", item);
                            startActivity(intent);
                        }

                    }
                });

            }
        };
        lvDrug.setAdapter(mApter);
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The indicator is turned on by hand because calling onRefresh directly does not trigger
        // the layout's own refreshing state.
        cvSwipeLy.setRefreshing(true);
        onRefresh();

    }

    @OnClick(R.id.rl_hospite_name)
    public void onViewClicked() {
        // A store fixed by the caller cannot be changed here.
        if (isSelect) {
            return;
        }
        if (queryDrugstoreListResults != null && queryDrugstoreListResults.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < queryDrugstoreListResults.size(); i++) {
                list.add(queryDrugstoreListResults.get(i).getName());
            }
            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).
                    setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                @Override
                public void OnItemString(String string, int pos) {
                    // The id and name are updated before onRefresh, so the new query asks for the
                    // new store's drugs and older replies fail the store check.
                    tvHospiteName.setText(queryDrugstoreListResults.get(pos).getName());
                    hospitolId = queryDrugstoreListResults.get(pos).getId();
                    hospitolName = queryDrugstoreListResults.get(pos).getName();
                    onRefresh();
                }
            }).build().show();
        }
    }

    /**
     * 查询药品
     *
     * @param isRefresh 是否刷新
     */
    private void queryDrugListByDrugClass(final boolean isRefresh) {
        // Refresh goes back to page 1, clears the list and turns load-more back on. Load-more asks
        // for the next page. For example, after a refresh and two load-mores, pageNum is 3.
        if (isRefresh) {
            pageNum = 1;
            listData.clear();
            mApter.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            pageNum += 1;
        }
        // The store id is kept at request time so that the reply can be matched against the store
        // selected when it arrives.
        final String storeId = hospitolId;
        getData(getDataLayer().getPrescriptionDataSource().queryDrugListByDrugClass(typeId, hospitolId, pageNum, pageSize), new onNetworkObjListener<QueryDrugResult>() {
            @Override
            public void onSuccess(BaseResult<QueryDrugResult> result) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
                // The drugs of a store that the user has since left are dropped.
                if (!TextUtils.equals(storeId, hospitolId)) {
                    return;
                }
                QueryDrugResult data = result.getData();
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    listData.addAll(data.getRows());
                }
                // With a total of 12, the first page gives 10 items and the second brings listData
                // to 12. Because 12 <= 12, the mode switches to PULL_FROM_START until the next
                // refresh.
                if (data != null && data.getTotal() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the indicator is stopped and pageNum is stepped back, so the next
                // load-more asks for the same page.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
            }

            @Override
            public void onError() {
                // Mirrors the Throwable overload for failures that come without an exception.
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
    public void onRefresh() {
        // Called by the swipe gesture, by afterCreate for the first load, and after each store
        // change.
        queryDrugListByDrugClass(true);
    }

    @Override
    public void onLoadMore() {
        // Called by RefreshLayout when it reports that the user wants the next page.
        queryDrugListByDrugClass(false);
    }
}
