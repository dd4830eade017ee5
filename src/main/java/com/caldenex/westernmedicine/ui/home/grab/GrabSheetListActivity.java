/*
 * Shows a paged, pull-to-refresh list of orders the doctor can grab, and lets the doctor claim one
 * and open its detail screen. onRefresh and onLoadMore both go through dealData, which resets or
 * advances pageNum and requests that page. The success callback appends the rows to listData, the
 * list the adapter draws from, and a short page turns off pull-up loading until the next refresh.
 * Tapping a row calls grabSheet, which on success opens the quick-inquiry or prescription screen
 * for a result, and returning from that screen triggers a full refresh.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.GrabSheetListInfoResult;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢单
 */

public class GrabSheetListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    /**
     * Zero-based page index sent with each request. It is reset to 0 on refresh and raised before
     * each load-more, then lowered again if that load fails, so the failed page is requested again
     * on the next pull.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    private CommonAdapter<GrabSheetListInfoResult> commonAdapter;

    /**
     * Backing list shared with commonAdapter. It is cleared only on refresh and otherwise grows by
     * whole pages, and every change to it must be followed by notifyDataSetChanged.
     */
    private List<GrabSheetListInfoResult> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.grab_sheet_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH enables pull-down refresh and pull-up loading. dealData narrows this to
        // PULL_FROM_START once a short page shows the end of the data.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);

        //点击跳转服务规范
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity, WebViewActivity.class);
                mIntent.putExtra("data", "https://service.example/webDoctor/drServiceSpecification.html");
                mIntent.putExtra("name", "服务规范");
                startActivity(mIntent);
            }
        });
        // Binds one order per row. An orderType of "quickInquiry" picks the quick-consultation
        // icon and QuickInquiryActivity, and any other value picks the medicine-buying icon and
        // GrabPrescriptionActivity.
        commonAdapter = new CommonAdapter<GrabSheetListInfoResult>(mActivity, listData, R.layout.grab_sheet_list_item) {
            @Override
            public void convert(ViewHolder holder, final GrabSheetListInfoResult item, int position) {
                if (item.getOrderType().equals("quickInquiry")) {
                    holder.setImageResource(R.id.top_tap, R.drawable.quick_consultation_icon);
                } else {
                    holder.setImageResource(R.id.top_tap, R.drawable.buying_medicine_icon);
                }

                holder.setText(R.id.tv_patientname, item.getPatientName());
                holder.setText(R.id.tv_diseasedesc, item.getCaseDescription());
                holder.setText(R.id.tv_doctoramount, item.getDoctorAmount() + "积分");
                holder.setText(R.id.tv_spase_time, setTimeString(item.getPayTime()));
                // The listener is set again on every bind, so a recycled row view always grabs the
                // item it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getOrderType().equals("quickInquiry")) {
                            grabSheet(item, QuickInquiryActivity.class);
                        } else {
                            grabSheet(item, GrabPrescriptionActivity.class);
                        }
                    }
                });
            }

        };
        baseListview.setAdapter(commonAdapter);
        // rlClose is shown in place of the list while listData is empty.
        baseListview.setEmptyView(rlClose);

        // The first page is loaded as a refresh, with a loading dialog that the request callbacks
        // cancel.
        LoadingUtils.show(mActivity);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        dealData(true);
    }

    @Override
    public void onLoadMore() {
        dealData(false);
    }

    /**
     * On refresh the rows are cleared and the adapter is notified before the request goes out, so
     * old and new pages never mix. BOTH mode is also restored, in case an earlier short page had
     * turned off loading.
     */
    private void dealData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 0;
            listData.clear();
            commonAdapter.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            pageNum++;
        }
        getData(getDataLayer().getmPurchaseMedicineDataSource().findGrabSheetList(
                UserUtil.getUserId(mActivity), pageNum, pageSize), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // Only the indicator that started this request is stopped.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }

                LoadingUtils.cancel();
                List<GrabSheetListInfoResult> list = (List<GrabSheetListInfoResult>) baseResult.getValue();
                if (list != null && list.size() > 0) {
                    listData.addAll(list);
                }
                // Fewer than 10 rows, or no list at all, means there is no more data. For example,
                // 7 rows leaves only pull-down refresh, while exactly 10 keeps load-more on.
                if (list == null || list.size() < 10) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    // Undoes the increment made in dealData, so the same page is asked for next
                    // time.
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

    /**
     * 点击抢单
     */
    private void grabSheet(final GrabSheetListInfoResult item, final Class clazz) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().grabSheet(
                UserUtil.get(mActivity).getUserId(), UserUtil.get(mActivity).getName(), item.getId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();
                Intent intent = new Intent(mActivity, clazz);
                intent.putExtra("data", item);
                startActivityForResult(intent, 0);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 0 reloads from page 0, whatever the result code, so claimed orders
        // drop out of the list.
        if (requestCode == 0) {
            LoadingUtils.show(mActivity);
            onRefresh();
        }
    }

    /**
     * Turns a pay time in epoch milliseconds into a relative label. Under 60 minutes gives
     * minutes, under 12 hours gives hours, and anything older or a zero time gives an empty
     * string. For example, a payment 5400 s ago is 90 minutes, which is not under 60, so 90/60 = 1
     * hour is shown.
     */
    private String setTimeString(long timeString) {
        long time = (System.currentTimeMillis() - timeString) / 1000;
        if (timeString == 0) {
            return "";
        }
        if (time / 60 < 60) {
            return "(" + (int) time / 60 + "分钟前)";
        } else if (time / 60 / 60 < 12) {
            return "（" + (int) time / 60 / 60 + "小时前)";
        }
        return "";
    }

}
