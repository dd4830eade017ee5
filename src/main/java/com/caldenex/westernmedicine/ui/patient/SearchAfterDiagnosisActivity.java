/*
 * Searches patients by the typed text and lists the results page by page; a tap on a row opens
 * that patient's health records. Submitting the keyboard's search action enables the swipe layout
 * and starts a refresh, which resets pageNum to 0 and clears listResults. Pull-to-refresh repeats
 * that refresh, while load-more asks for the next page and appends it. pageNum, listResults and
 * mApter are shared by every request, and the layout's mode leaves BOTH once a page comes back
 * short.
 */
package com.caldenex.westernmedicine.ui.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindPatientListResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAfterDiagnosisActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    @Override
    protected int getLayoutId() {
        return R.layout.search_afterdiagnosis_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Pull-to-refresh stays disabled until the first search is submitted.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setEnabled(false);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);


        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // its default handling to the view.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(edSearch);
                    cvSwipeLy.setEnabled(true);
                    LoadingUtils.show(mActivity);
                    findPatientList(true);
                    return true;
                }
                return false;
            }
        });


        mApter = new CommonAdapter<FindPatientListResult>(mActivity, listResults, R.layout.after_diagnosis_item) {
            @Override
            public void convert(ViewHolder holder, final FindPatientListResult result, int position) {

                GlideUtils.loadCircleImage(mActivity, result.getAvatar(), (ImageView) holder.getView(R.id.cv_userimg), R.drawable.common_userimg);

                if ("female".equals(result.getSex())) {
                    holder.setText(R.id.iv_user_sex, "女");

                } else {
                    holder.setText(R.id.iv_user_sex, "男");
                }
                holder.setText(R.id.tv_user_name, result.getPatientName());
                holder.setText(R.id.tv_user_age, result.getAge() + "岁");
                holder.setText(R.id.tv_ramke, result.getRemark());

                // The visit date is prefixed with a label and shows only the YYYY_MM_DD date part
                // of createTime.
                holder.setText(R.id.tv_times, "就诊时间:  " + DateUtil.TimeStamp2date(result.getCreateTime(), DateStyle.YYYY_MM_DD.getValue()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here a tap opens HealthRecordsActivity rather than chat, passing the
                        // patient id as "userId".
                        Intent intent = new Intent(mActivity, HealthRecordsActivity.class);
                        intent.putExtra("userId", result.getPatientId());
                        startActivity(intent);
                    }
                });


            }
        };
        baseListview.setAdapter(mApter);

    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void findPatientList(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh starts from page 0 and empties the list at once, so old results disappear
            // before the reply arrives and stay gone if the request fails. BOTH is restored so
            // that load-more works again after an earlier short page.
            pageNum = 0;
            listResults.clear();
            mApter.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // The page number is decreased again when a request fails, so a retry after an error
            // asks for the same page.
            pageNum++;
        }

        // The query text is read each time a request is built. A load-more after editing the field
        // without resubmitting therefore pages through the new text.
        getData(getDataLayer().getmPurchaseMedicineDataSource().findPatientList(UserUtil.getUserId(mActivity), pageNum, pageSize, edSearch.getText().toString()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (isRefresh) {
                    // Only the indicator that matches the kind of request is stopped.
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
                List value = (List) baseResult.getValue();
                if (value != null && value.size() > 0) {
                    // Refreshed results were cleared before the request was sent, so appending
                    // here serves both refresh and load-more.
                    listResults.addAll(value);
                }

                // less than a full page: nothing more to load
                if (value == null || value.size() < 10) {
                    // With pageSize 10, a reply of 7 rows switches the mode to PULL_FROM_START. A
                    // reply of exactly 10 keeps the current mode, so the next load may come back
                    // empty.
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }

                mApter.notifyDataSetChanged();


            }

            @Override
            public void onError(Throwable throwable) {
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
        findPatientList(true);
    }

    @Override
    public void onLoadMore() {
        findPatientList(false);
    }

    /**
     * Set to 0 by every refresh, raised by each load-more, and lowered again when a load-more
     * fails.
     */
    private int pageNum  = 1;
    /**
     * Sent as the page size with every request.
     */
    private int pageSize = 10;
    private CommonAdapter<FindPatientListResult> mApter;
    private List<FindPatientListResult> listResults = new ArrayList<>();
}
