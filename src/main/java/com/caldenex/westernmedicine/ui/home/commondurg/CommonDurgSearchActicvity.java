/*
 * Searches drugs for a chosen supplier with paged results and adds a picked drug to the user's
 * common-drug list. The supplier choices and the initial supplier id and name arrive as intent
 * extras. Tapping the supplier name opens a drop-down that changes hospitolId and hospitolName,
 * which later searches and additions use. queryDrug either restarts at page 1 with an empty
 * listData or moves pageNum forward for load-more. It then appends the returned rows and stops
 * load-more once the server's total is reached. A successful add opens CommonDrugsListActivity.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listeners so that pulling down calls onRefresh and pulling up calls onLoadMore
 * once afterCreate registers this activity with the layout.
 */
public class CommonDurgSearchActicvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.backIvs)
    ImageView backIvs;

    @BindView(R.id.tv_hospite_name)
    TextView tvHospiteName;

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.lv_drug)
    ListView lvDrug;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    private CommonAdapter<QueryDrugResult.RowsBean> mApter;

    /**
     * Rows from every page loaded so far; cleared on a fresh search and appended to on each
     * load-more.
     */
    private List<QueryDrugResult.RowsBean> listData = new ArrayList<>();
    /**
     * One-based number of the page most recently requested; each request asks for pageSize rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Supplier choices from the intent; if the extra is absent this stays null and tapping the
     * name does nothing.
     */
    private List<QueryDrugstoreListResult> listResults;

    /**
     * Start from the intent extras and may be null; the current values go with each query and each
     * add request.
     */
    private String hospitolId;
    private String hospitolName;

    @Override
    protected int getLayoutId() {
        return R.layout.durg_search_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        listResults = getIntent().getParcelableArrayListExtra("data");
        hospitolId = getIntent().getStringExtra("id");
        hospitolName = getIntent().getStringExtra("name");
        // The label is only overwritten when a name was passed, otherwise the layout's own text
        // stays.
        if (hospitolName != null) {
            tvHospiteName.setText(hospitolName);
        }
        //允许上拉下拉
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);

        mApter = new CommonAdapter<QueryDrugResult.RowsBean>(mActivity, listData, R.layout.common_druglist_item) {
            @Override
            public void convert(ViewHolder holder, final QueryDrugResult.RowsBean item, int positon) {
                GlideUtils.loadImage(mActivity, item.getImage(),  (ImageView) holder.getView(R.id.iv_durg), R.drawable.drug_default);

                if ("Y".equals(item.getPrescription_type())) {
                    holder.getView(R.id.iv_isprescription).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_isprescription).setVisibility(View.GONE);

                }
                holder.setText(R.id.tv_durg_name, item.getName());
                holder.setText(R.id.tv_durg_drugspec, item.getPacking_specification());
                holder.setText(R.id.tv_durg_factory, item.getFactory());
                // The price goes through ConfigUtils.formatdivide with divisor 100, the same value
                // later sent as sellingPrice when this drug is added.
                holder.setText(R.id.tv_durg_price, "" + ConfigUtils.formatdivide(item.getSelling_price(), 100));
                holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add listener is re-created on each bind so it captures the item
                        // currently shown in the row.
                        addCommonMedicine(item);

                    }
                });

            }
        };
        lvDrug.setAdapter(mApter);
    }

    @OnClick({R.id.backIvs, R.id.tv_hospite_name, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIvs:
                finish();
                break;
            case R.id.tv_hospite_name:
                // Names are collected in the same order as listResults, so the chosen position
                // indexes straight back into it.
                if (listResults != null && listResults.size() > 0) {
                    List<String> listString = new ArrayList<>();
                    for (int i = 0; i < listResults.size(); i++) {
                        listString.add(listResults.get(i).getName());
                    }
                    new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                            .setListString(listString)
                            .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String str, int positon) {
                                    tvHospiteName.setText(listResults.get(positon).getName());
                                    hospitolId = listResults.get(positon).getId();
                                    hospitolName = listResults.get(positon).getName();

                                }
                            }).build().show();
                }
                break;
            case R.id.tv_search:
                // The loading indicator is shown only for the search button; pull-to-refresh and
                // load-more rely on the refresh layout's own indicator, although each callback
                // still cancels the loader.
                hideKeyboard(edSearch);
                LoadingUtils.show(mActivity);

                queryDrug(true);
                break;
            default:
                break;

        }
    }

    /**
     * 隐藏键盘
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    private void queryDrug(final boolean isRefresh) {
        // A fresh search clears the rows and notifies right away so old results disappear before
        // the reply. It also restores both pull directions, because an earlier search may have
        // turned load-more off.
        if (isRefresh) {
            pageNum = 1;
            listData.clear();
            mApter.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // pageNum rises before the request and is put back on failure, so a failed
            // load-more asks for that page again next time.
            pageNum++;
        }

        // The search text is read when each request is built, so a load-more uses whatever is
        // typed at that moment, not the text of the original search.
        getData(getDataLayer().getPrescriptionDataSource().queryDrug(edSearch.getText().toString(), hospitolId, pageNum, pageSize), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Stops whichever indicator this request started.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
                QueryDrugResult queryDrugResult = (QueryDrugResult) result.getData();
                if (queryDrugResult != null && queryDrugResult.getRows() != null && queryDrugResult.getRows().size() > 0) {
                    listData.addAll(queryDrugResult.getRows());
                }
                // Load-more is switched off once the rows held reach the total. With a total of 23
                // and pages of 10, it stays on at 10 and 20 rows and switches off when page 3
                // brings the count to 23. A null result leaves the mode unchanged.
                if (queryDrugResult != null && queryDrugResult.getTotal() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }

                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable response) {
                // On the refresh path nothing is rolled back, since pageNum is already 1 and the
                // list already empty.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
                LoadingUtils.cancel();
            }
        });

    }

    @Override
    public void onRefresh() {
        queryDrug(true);
    }

    @Override
    public void onLoadMore() {
        queryDrug(false);
    }

    /**
     * Builds the add request from the row's fields plus the supplier that is selected now, which
     * may differ from the one used for the search if the selection changed since.
     */
    private void addCommonMedicine(QueryDrugResult.RowsBean item) {
        LoadingUtils.show(mActivity);

        AddCommonMedicineSend addCommonMedicineSend=new AddCommonMedicineSend();
        addCommonMedicineSend.setDrugId(item.getPrimary_id());
        addCommonMedicineSend.setDoctorId(UserUtil.getUserId(MyApplication.appContext));
        addCommonMedicineSend.setDrugName(item.getName());
        addCommonMedicineSend.setImage(item.getImage());
        // A null prescription type is sent as "N", so the request always carries a value.
        if(item.getPrescription_type()!=null) {
            addCommonMedicineSend.setIsPrescription(item.getPrescription_type());
        }else {
            addCommonMedicineSend.setIsPrescription("N");
        }
        addCommonMedicineSend.setPackingSpecification(item.getPacking_specification());
        addCommonMedicineSend.setSellingPrice(""+ConfigUtils.formatdivide(item.getSelling_price(), 100));
        addCommonMedicineSend.setSupplierId(hospitolId);
        addCommonMedicineSend.setSupplierName(hospitolName);

        getData(getDataLayer().getmPurchaseMedicineDataSource().addCommonMedicine(addCommonMedicineSend), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // On success this screen opens the common-drug list without finishing itself, so
                // back returns here; on failure the loader is only closed.
                LoadingUtils.cancel();
                Intent intent=new Intent(mActivity,CommonDrugsListActivity.class);
                startActivity(intent);


            }

            @Override
            public void onError(Throwable response) {
                LoadingUtils.cancel();

            }

            @Override
            public void onError() {
                LoadingUtils.cancel();

            }
        });

    }
}
