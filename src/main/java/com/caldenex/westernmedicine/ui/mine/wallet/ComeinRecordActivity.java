/*
 * Shows one month of the signed-in user's income records as a paged list, with a month picker and
 * a total taken from the launching intent. Every load goes through incomeDetailsList: a refresh
 * (from the swipe gesture, the first load or a month choice) restarts at page 1, and a pull-up
 * load asks for the next page. The shared fields pageNum, listData and timeDate carry the paging
 * position, the rows the adapter draws, and the query month between those calls. Tapping a row
 * opens the detail screen with that row as an extra.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.IncomeDetailsListResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description：收入记录
 **/
public class ComeinRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.lv_records)
    ListView lvRecords;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.tv_month_total)
    TextView tvMonthTotal;
    @BindView(R.id.tv_pickerview)
    TextView tvPickerview;
    @BindView(R.id.tv_moom_income)
    TextView tvMoomIncome;

    /**
     * Draws straight from listData, so every change to listData must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private CommonAdapter<IncomeDetailsListResult.RowsBean> mApter;
    /**
     * Page numbers start at 1. The number is raised before a load-more request and lowered again
     * when that request fails, so a retry asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<IncomeDetailsListResult.RowsBean> listData = new ArrayList<>();

    private TimePickerView pvTime;
    /**
     * Query month in the YYYY_MM date style. It starts as the current month and is replaced each
     * time the picker confirms a month.
     */
    private String timeDate;
    /**
     * The double extra "data", or 0.0 when the intent has none; it is only displayed.
     */
    private Double totle;

    @Override
    protected int getLayoutId() {
        return R.layout.comein_record_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must be set before onRefresh below, because the first request sends this month string.
        timeDate = DateUtil.getCurrentTime(DateStyle.YYYY_MM.getValue());
        totle = getIntent().getDoubleExtra("data", 0.00);
        // Plain concatenation of the Double, so 12.5 shows as "12.5" and a missing extra shows as
        // "0.0".
        tvMonthTotal.setText(totle+"");
        setPvTime();
        // BOTH enables both pull-down refresh and pull-up load-more; a later load can narrow this
        // to PULL_FROM_START once every row is held.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The refresh spinner is switched on by hand because onRefresh is called directly here,
        // not started by a gesture.
        cvSwipeLy.setRefreshing(true);
        LoadingUtils.show(mActivity);
        onRefresh();
        mApter = new CommonAdapter<IncomeDetailsListResult.RowsBean>(this, listData, R.layout.comein_record_item) {
            @Override
            public void convert(ViewHolder holder, final IncomeDetailsListResult.RowsBean item, int position) {
                holder.setText(R.id.tv_name, item.getDescription());
                holder.setText(R.id.tv_time, DateUtil.TimeStamp2date(item.getPayTime(), DateStyle.YYYY_MM_DD_HH_MM.getValue()));
                holder.setText(R.id.tv_price, item.getRealMoney() + "");
                // Visibility is set in both branches because ListView reuses item views. A reused
                // view could otherwise keep the hidden or shown divider from another position.
                if (position == 0) {
                    holder.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.line).setVisibility(View.VISIBLE);
                }
                // The icon is picked by exact match on the type string; a type outside these four
                // leaves iv_type untouched.
                if ("textConsult".equals(item.getType())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.record_image_icon);
                } else if ("mobileConsult".equals(item.getType())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.record_phone_icon);
                } else if ("videoConsult".equals(item.getType())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.record_video_icon);
                } else if ("buyDrug".equals(item.getType())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.record_drugs_icon);
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ComeinRecordActivity.this, ComeinDetailsActivity.class);
                        // The whole row object travels as the extra, so RowsBean has to be a type
                        // that Intent.putExtra accepts.
                        intent.putExtra("data", item);
                        ComeinRecordActivity.this.startActivity(intent);
                    }
                });
            }
        };
        lvRecords.setAdapter(mApter);
    }

    /**
     * Builds the month picker once and reuses it on every click, with the current date as the
     * initial selection.
     */
    private void setPvTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and the earliest selectable month
        // is January 2019.
        startDate.set(2019, 0, 1);
        endDate.set(2050, 12, 30);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // the selected month is used as the query month
                timeDate = DateUtil.TimeStamp2date(date.getTime(), DateStyle.YYYY_MM.getValue());
                // After the first choice the label holds the month string in place of its initial
                // text, and onViewClicked depends on that.
                tvPickerview.setText(timeDate);
                LoadingUtils.show(mActivity);
                onRefresh();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleSize(20)
                .setOutSideCancelable(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.GRAY)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    @OnClick(R.id.tv_pickerview)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pickerview:
                // While the label still reads "本月", the picker title falls back to timeDate (the
                // current month). After a choice, the label text and timeDate are the same month
                // string.
                String pickerTitle = tvPickerview.getText().toString().equals("本月") ? timeDate : tvPickerview.getText().toString();
                pvTime.setTitleText(pickerTitle);
                pvTime.show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Shared entry point for the swipe gesture, the first load in afterCreate and a month
        // confirmed in the picker.
        incomeDetailsList(true);
    }

    @Override
    public void onLoadMore() {
        incomeDetailsList(false);
    }

    /**
     * Refresh clears the list and turns load-more back on; load-more appends. The list is cleared
     * when a refresh succeeds, so a failed refresh keeps the rows already shown.
     */
    private void incomeDetailsList(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            // Restores load-more, because an earlier load that reached the server's total may have
            // switched the layout to PULL_FROM_START.
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // Advanced before the request so the call below asks for the next page; onError undoes
            // this step.
            pageNum++;
        }
        // Requests one page for this user and the month in timeDate, pageSize rows at the 1-based
        // page pageNum.
        getData(getDataLayer().getUserDataSource().incomeDetailsList(UserUtil.getUserId(mActivity), timeDate, pageNum, pageSize),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (isRefresh) {
                            // Each branch stops only the indicator that started the request: the
                            // refresh spinner or the load-more footer.
                            cvSwipeLy.setRefreshing(false);
                            listData.clear();
                        } else {
                            cvSwipeLy.setLoading(false);
                        }
                        IncomeDetailsListResult incomeDetailsListResult = (IncomeDetailsListResult) result.getData();
                        if (incomeDetailsListResult != null && incomeDetailsListResult.getRows() != null && incomeDetailsListResult.getRows().size() > 0) {
                            listData.addAll(incomeDetailsListResult.getRows());
                            // The month income label changes when a non-empty page carries a
                            // total; a refresh with no rows shows zero.
                            if (incomeDetailsListResult.getTotalAmount() != null) {
                                tvMoomIncome.setText("本月收入: ￥" + incomeDetailsListResult.getTotalAmount());
                            }
                        } else if (isRefresh) {
                            tvMoomIncome.setText("本月收入: ￥0");
                        }
                        // Load-more turns off once the held rows reach the server's total. With a
                        // total of 23 and pages of 10, the counts run 10 and 20 (below 23, so BOTH
                        // stays), and page 3 brings 23, which switches the mode. An empty refresh
                        // with a total of 0 also switches.
                        if (incomeDetailsListResult != null && incomeDetailsListResult.getTotal() <= listData.size()) {
                            cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                        }
                        mApter.notifyDataSetChanged();
                        LoadingUtils.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            cvSwipeLy.setRefreshing(false);
                        } else {
                            cvSwipeLy.setLoading(false);
                            // Undoes the earlier increment so the failed page is asked for again
                            // on the next pull-up.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with result code 1 only shows the unbound-card toast. Any other result of
        // RESULT_OK is passed back to this screen's caller, and the screen closes.
        if (requestCode == 2 && resultCode == 1) {
            ToastUtil.showToast(mActivity, "您暂未绑定银行卡，去绑定!");
        } else if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
