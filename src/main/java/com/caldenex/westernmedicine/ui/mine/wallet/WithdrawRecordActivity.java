/*
 * Lists the doctor's withdrawal records with pull-to-refresh and load-more paging, and a tapped
 * row opens a dialog with that record's details. onRefresh and onLoadMore both go through
 * dealData, which keeps pageNum and the shared listData in step. A refresh resets to page 1 and
 * clears the list, while a load-more moves to the next page and steps back if the request fails.
 * After each page, the server's total decides whether loading more stays enabled. status turns the
 * server's status codes into display text for both the rows and the dialog.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.WithdrawalRecordDetailsResult;
import com.caldenex.westernmedicine.bean.result.WithdrawalRecordListResult;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: the doctor's withdrawals page by page; a tap shows one withdrawal's details.
 */
public class WithdrawRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private RefreshLayout cvSwipeLy;
    /**
     * Backed by listData itself, so changes to the list show after notifyDataSetChanged.
     */
    private CommonAdapter<WithdrawalRecordListResult.RowsBean> mApter;
    private List<WithdrawalRecordListResult.RowsBean> listData = new ArrayList<>();
    /**
     * The last page asked for, starting at 1; load-more increments it before its request.
     */
    private int pageNum = 1;
    /**
     * Rows per page: with 10, page 3 covers records 21 to 30.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_record_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApter = new CommonAdapter<WithdrawalRecordListResult.RowsBean>(this, listData, R.layout.withdraw_record_item) {
            @Override
            public void convert(ViewHolder holder, final WithdrawalRecordListResult.RowsBean item, int position) {
                holder.setText(R.id.tv_price, "￥" + item.getAmount());
                // createTime is shown as year, month, day, hour and minute.
                holder.setText(R.id.tv_time, DateUtil.TimeStamp2date(item.getCreateTime(), DateStyle.YYYY_MM_DD_HH_MM.getValue()));
                holder.setText(R.id.tv_type, status(item.getStatus()));
                // The listener is set again on every bind, so a recycled row view opens the record
                // it now shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        withdrawalRecordDetails(item.getId());
                    }
                });
            }
        };
        ((ListView) findViewById(R.id.base_listview)).setAdapter(mApter);
        cvSwipeLy = findViewById(R.id.cv_swipe_ly);
        // BOTH allows pull and load-more; dealData narrows this to PULL_FROM_START once every
        // record is loaded.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the spinner for the first load, since onRefresh is called directly here rather
        // than by a pull.
        cvSwipeLy.setRefreshing(true);
        onRefresh();
    }

    private static String status(String status) {
        if ("waitReview".equals(status)) {
            return "审核中";
        } else if ("auditSuccess".equals(status)) {
            return "已到账";
        } else if ("auditFailure".equals(status)) {
            return "未通过";
        }
        // Codes not listed above, null included, are shown as they come.
        return status;
    }

    @Override
    public void onRefresh() {
        dealData(true);
    }

    @Override
    public void onLoadMore() {
        dealData(false);
    }

    private void dealData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            // The list is cleared before the request, so a failed refresh leaves it empty.
            listData.clear();
            mApter.notifyDataSetChanged();
            // Turns load-more back on, since the end of an earlier list may have switched it off.
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            pageNum++;
        }
        getData(getDataLayer().getUserDataSource().withdrawalRecordList(UserUtil.getUserId(mActivity), pageNum, pageSize),
                new onNetworkObjListener<WithdrawalRecordListResult>() {
                    @Override
                    public void onSuccess(BaseResult<WithdrawalRecordListResult> result) {
                        stop(isRefresh);
                        WithdrawalRecordListResult data = result.getData();
                        if (data != null && data.getRows() != null) {
                            listData.addAll(data.getRows());
                        }
                        // For example, with total 23, after page 3 the list holds 23 rows and 23
                        // <= 23, so load-more is switched off; missing data is also treated as the
                        // end.
                        if (data == null || data.getTotal() <= listData.size()) {
                            cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                        }
                        mApter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isRefresh) {
                            // Steps back so the next load-more asks for the same page again.
                            pageNum--;
                        }
                        stop(isRefresh);
                    }

                    @Override
                    public void onError() {
                        if (!isRefresh) {
                            pageNum--;
                        }
                        stop(isRefresh);
                    }
                });
    }

    /**
     * Ends whichever indicator the request started: the refresh spinner or the load-more footer.
     */
    private void stop(boolean isRefresh) {
        if (isRefresh) {
            cvSwipeLy.setRefreshing(false);
        } else {
            cvSwipeLy.setLoading(false);
        }
    }

    private void withdrawalRecordDetails(String id) {
        // Fetched on each tap; both failure callbacks are empty, so a failure shows nothing.
        getData(getDataLayer().getUserDataSource().withdrawalRecordDetails(UserUtil.getUserId(mActivity), id),
                new onNetworkObjListener<WithdrawalRecordDetailsResult>() {
                    @Override
                    public void onSuccess(BaseResult<WithdrawalRecordDetailsResult> result) {
                        WithdrawalRecordDetailsResult info = result.getData();
                        if (info != null) {
                            // The remark shows empty when null, while other null fields appear as
                            // "null" through string concatenation.
                            new DialogUtils.Builder(mActivity)
                                    .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                    .setcontextText("提现金额：￥" + info.getAmount()
                                            + "\n银行卡：" + info.getBankName() + " " + info.getBankNum()
                                            + "\n状态：" + status(info.getStatus())
                                            + "\n申请时间：" + DateUtil.TimeStamp2date(info.getCreateTime(), DateStyle.YYYY_MM_DD_HH_MM.getValue())
                                            + "\n备注：" + (info.getRemark() == null ? "" : info.getRemark()))
                                    .build().show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }
}
