/*
 * Shows a paged history of the mass messages sent by the current user, newest state fetched from
 * the server per page. findPatientList pages the same way as the group patient list, sharing
 * pageNum and listData with the adapter. The toolbar's more button opens MassMessageSendActivity
 * with no extra, while tapping a row opens it with that message's tag as "id". Both use request
 * code 1, so a RESULT_OK return from either reloads the history from page 0.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.app.Activity;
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
import com.caldenex.westernmedicine.bean.result.FindMassMessageHistoryResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MassMessageHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    /**
     * Adapter backed by listData; changes show only after notifyDataSetChanged.
     */
    private CommonAdapter<FindMassMessageHistoryResult> mAdater;

    private List<FindMassMessageHistoryResult> listData = new ArrayList<>();
    /**
     * Zero-based page index: reset on refresh, advanced on load-more, stepped back when a
     * load-more fails.
     */
    private int pageNum = 0;
    /**
     * A reply with fewer rows than this ends paging.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.massmessage_history_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No "id" extra here, unlike a row tap, which passes the message tag.
                Intent intent = new Intent(mActivity, MassMessageSendActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);

        mAdater = new CommonAdapter<FindMassMessageHistoryResult>(mActivity, listData, R.layout.massmessage_history_item) {
            @Override
            public void convert(ViewHolder holder, final FindMassMessageHistoryResult item, int position) {
                // Each row shows patient names, the message text and the creation time formatted
                // down to the second.
                holder.setText(R.id.tv_user_names, item.getPatient_name());
                holder.setText(R.id.tv_group_ramke, item.getMessage());
                holder.setText(R.id.tv_top_time, DateUtil.TimeStamp2date(item.getCreate_time(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, MassMessageSendActivity.class);
                        // Same request code as the toolbar button, so onActivityResult treats both
                        // returns alike.
                        intent.putExtra("id", item.getMessage_tag());
                        startActivityForResult(intent, 1);
                    }
                });
            }
        };
        baseListview.setAdapter(mAdater);

        // The spinner is closed by whichever callback of findPatientList runs.
        LoadingUtils.show(mActivity);
        onRefresh();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the list unchanged.
        if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            LoadingUtils.show(mActivity);
            onRefresh();
        }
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
     * 大众消息创建历史
     */
    private void findPatientList(final boolean isRefresh) {
        // Clears rows and restores BOTH so a list that had reached its end can page again after
        // refresh.
        if (isRefresh) {
            pageNum = 0;
            listData.clear();
            mAdater.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            pageNum += 1;
        }
        // History is fetched for the user id that UserUtil returns for this context.
        getData(getDataLayer().getmPurchaseMedicineDataSource().findMassMessageHistory(UserUtil.getUserId(mActivity), pageNum, pageSize), new onNetworkObjListener<List<FindMassMessageHistoryResult>>() {
            @Override
            public void onSuccess(BaseResult<List<FindMassMessageHistoryResult>> obj) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
                List<FindMassMessageHistoryResult> list = obj.getValue();
                // With pageSize 10: a null reply appends nothing and turns load-more off; 3 rows
                // are appended and load-more is turned off; 10 rows are appended and load-more
                // stays on.
                if (list != null && list.size() > 0) {
                    listData.addAll(list);
                }
                if (list == null || list.size() < pageSize) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }

                mAdater.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex) {
                // Both error paths stop the indicators; a failed load-more steps pageNum back so
                // the same page is requested again.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    pageNum -= 1;
                }
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                // Same handling as the error callback above, used when no exception is supplied.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    pageNum -= 1;
                }
                LoadingUtils.cancel();
            }
        });
    }
}
