/*
 * Searches diagnoses by the typed keyword in pages of 10 and returns the diagnosis the user taps
 * to the calling activity as a result. Typing, the search button, pull-to-refresh and load-more
 * all go through queryDiagnosisList. That method resets or advances pageNum and the shared
 * listData, then requests a page. A request counter lets only the newest request's reply change
 * the list or roll back the page number. A tap builds a DiseasePrescriptionEntitiesBean, sets it
 * as the "data" extra and finishes the activity.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.QueryDiagnosisListResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    /**
     * Last keyword sent to the server; it is read by the refresh and load-more handlers to decide
     * whether there is anything to query.
     */
    private String seach;
    private CommonAdapter<QueryDiagnosisListResult.RowsBean> mApter;

    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Increases by one on every queryDiagnosisList call, so a reply whose captured number no
     * longer matches belongs to an older request.
     */
    private int requestSeq;
    private List<QueryDiagnosisListResult.RowsBean> listData = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.diagnosis_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a fresh first-page query, so typing "abc" sends three requests,
                // and only the reply to the one for "abc" fills the list.
                seach = edSearch.getText().toString();
                queryDiagnosisList(true);
            }
        });
        mApter = new CommonAdapter<QueryDiagnosisListResult.RowsBean>(mActivity, listData, R.layout.diagnosis_list_item) {
            @Override
            public void convert(ViewHolder holder, final QueryDiagnosisListResult.RowsBean item, int position) {
                holder.setText(R.id.tv_diagnosis, item.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The diagnosis fields, including its prescription id, are copied into the
                        // bean the caller receives under the "data" key.
                        CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean itemData = new CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean();
                        itemData.setDiseaseCode(item.getCode());
                        itemData.setDiseaseName(item.getName());
                        itemData.setDiseaseId(item.getId());
                        itemData.setPrescriptionId(item.getPrescriptionId());
                        Intent intent = new Intent();
                        intent.putExtra("data", itemData);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        // The placeholder view is shown whenever the adapter is empty, which includes the moment a
        // refresh clears listData.
        lvSearch.setEmptyView(findViewById(R.id.ll_diagnosis_list_default));
        lvSearch.setAdapter(mApter);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                // An empty box is ignored here, whereas the text watcher still runs the query
                // path, where an empty box only clears the list.
                if (edSearch.getText().length() > 0) {
                    seach = edSearch.getText().toString();
                    LoadingUtils.show(mActivity);
                    queryDiagnosisList(true);
                }
                break;
        }
    }

    /**
     * 查询诊断
     *
     * @param isRefresh 是否刷新
     */
    private void queryDiagnosisList(final boolean isRefresh) {
        // The number is captured before any await, so each callback compares against the value
        // requestSeq had when this request began.
        final int seq = ++requestSeq;
        // A refresh starts again at page 1, empties the list at once and turns load-more back on
        // through BOTH. Loading more only moves to the next page.
        if (isRefresh) {
            pageNum = 1;
            listData.clear();
            mApter.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            pageNum += 1;
        }
        // With no text, the method stops after the reset above and sends no request; no callback
        // will run for this call.
        if (edSearch.getText().toString().length() == 0) {
            mApter.notifyDataSetChanged();
            return;
        }
        getData(getDataLayer().getPrescriptionDataSource().queryDiagnosisList(seach, pageNum, pageSize), new onNetworkObjListener<QueryDiagnosisListResult>() {
            @Override
            public void onSuccess(BaseResult<QueryDiagnosisListResult> result) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
                // The indicators and the loading dialog are stopped before this check, so a stale
                // reply still ends the spinner even though its rows are thrown away.
                if (seq != requestSeq) {
                    return;
                }
                QueryDiagnosisListResult data = result.getData();
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    listData.addAll(data.getRows());
                }
                // With a total of 25, pages one to three bring listData to 10, 20 and then 25
                // items; at 25 the mode becomes PULL_FROM_START, and it stays there until the next
                // refresh sets BOTH again.
                if (data != null && data.getTotal() <= listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Only the indicator matching the request type is stopped; on failure the page
                // counter is rolled back for the latest load-more.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    if (seq == requestSeq) {
                        pageNum -= 1;
                    }
                }
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                // Same handling as the Throwable overload, for failures that come without an
                // exception.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    if (seq == requestSeq) {
                        pageNum -= 1;
                    }
                }
                LoadingUtils.cancel();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Without a keyword, the swipe indicator is simply stopped so that it does not keep
        // spinning.
        if (seach != null && seach.length() > 0) {
            queryDiagnosisList(true);
        } else {
            cvSwipeLy.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Without a keyword, load-more only clears the loading indicator, and pageNum is left
        // unchanged.
        if (seach != null && seach.length() > 0) {
            queryDiagnosisList(false);
        } else {
            cvSwipeLy.setLoading(false);
        }
    }
}
