/*
 * Lists the doctor's video consultation orders with pull-to-refresh and load-more, but only once
 * the video service is found enabled. Each onResume queries the service status. A non-null result
 * starts a refresh from page 1; a null result shows the not-enabled text and a link to
 * VideoConsultationActivity. dealData and its callbacks share pageNum, listData and the adapter. A
 * refresh clears and reloads page 1, while load-more advances one page and appends. Tapping a row
 * opens the chat with that patient.
 */
package com.caldenex.westernmedicine.ui.home;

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

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.QueryServiceStatusResult;
import com.caldenex.westernmedicine.bean.result.QuerySeverOrderListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.mine.service.VideoConsultationActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoConsultationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.tv_goset)
    TextView tvGoset;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * A 1-based number for the last page requested; refresh resets it and load-more advances it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The adapter's backing list; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<QuerySeverOrderListResult.RowsBean> listData = new ArrayList<>();
    private CommonAdapter<QuerySeverOrderListResult.RowsBean> commonAdapter;
    /**
     * Non-null means the service query returned data, which is the condition for loading the list.
     */
    private QueryServiceStatusResult queryServiceStatusResult;

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH allows both pull-down refresh and load-more at the bottom.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        //adapter适配器
        commonAdapter = new CommonAdapter<QuerySeverOrderListResult.RowsBean>(mActivity, listData, R.layout.graphic_consultation_fragment_item) {
            @Override
            public void convert(com.caldenex.westernmedicine.adapters.ViewHolder holder, final QuerySeverOrderListResult.RowsBean item, int position) {
                GlideUtils.loadCircleImage(mActivity, item.getPatientHeadUrl(), (ImageView) holder.getView(R.id.mine_v_userimg), R.drawable.common_userimg);
                holder.setText(R.id.tv_user_name, item.getPatientName());
                holder.setText(R.id.tv_age, item.getPatientAge() + "岁");
                holder.setText(R.id.tv_time, item.getCreateTime());
                // Any value other than "male", including null, shows the female label.
                if ("male".equals(item.getPatientSex())) {
                    holder.setText(R.id.iv_sex, "男");
                } else {
                    holder.setText(R.id.iv_sex, "女");
                }
                holder.setText(R.id.tv_diseasedesc, item.getDiseaseDesc());
                // The listener is set again on every bind because row views are reused. It passes
                // the patient id under the "userId" key.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, PatientChatActivity.class);
                        intent.putExtra("userId", item.getPatientId());
                        startActivity(intent);
                    }
                });
                // Maps the order status to a label and colour; any other status leaves tv_types
                // untouched.
                if ("nopay".equals(item.getStatus())) {
                    holder.setText(R.id.tv_types, "待支付");
                    holder.setTextColor(R.id.tv_types, getResources().getColor(R.color.text_yeelow));
                } else if ("waiting".equals(item.getStatus())) {
                    holder.setText(R.id.tv_types, "待接诊");
                    holder.setTextColor(R.id.tv_types, getResources().getColor(R.color.text_yeelow));
                } else if ("on".equals(item.getStatus())) {
                    holder.setText(R.id.tv_types, "咨询中");
                    holder.setTextColor(R.id.tv_types, getResources().getColor(R.color.green_theme));
                } else if ("refund".equals(item.getStatus())) {
                    holder.setText(R.id.tv_types, "退款中");
                    holder.setTextColor(R.id.tv_types, getResources().getColor(R.color.text_gray));
                } else if ("closed".equals(item.getStatus())) {
                    holder.setText(R.id.tv_types, "已结束");
                    holder.setTextColor(R.id.tv_types, getResources().getColor(R.color.text_gray));
                } else if ("cancel".equals(item.getStatus())) {
                    holder.setText(R.id.tv_types, "已取消");
                    holder.setTextColor(R.id.tv_types, getResources().getColor(R.color.text_gray));
                }
            }
        };
        // With no rows, the list shows rlClose, which carries the tvNodata message.
        baseListview.setEmptyView(rlClose);
        baseListview.setAdapter(commonAdapter);

    }

    private void dealData(final boolean isRefresh) {
        // The list is cleared and redrawn at once, and the mode goes back to BOTH in case an
        // earlier last page had turned load-more off.
        if (isRefresh) {
            pageNum = 1;
            listData.clear();
            commonAdapter.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // After a failed load-more, pageNum is rolled back, so the next attempt requests
            // the same page again.
            pageNum++;
        }
        // Requests pageNum with pageSize rows. For example, with a total of 23 the pages hold 10,
        // 10 and 3 rows. After page 3, listData.size() is 23, and load-more is disabled.
        getData(getDataLayer().getUserDataSource().queryConsultationList(UserUtil.getUserId(mActivity), CommonConfig.video, pageNum, pageSize), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The spinner is stopped before the data is checked, so it also stops when data is
                // null.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                QuerySeverOrderListResult data = (QuerySeverOrderListResult) result.getData();
                // A null or empty rows list adds nothing, but the adapter is still notified.
                if (data != null) {
                    if (data.getRows() != null && data.getRows().size() > 0)
                        listData.addAll(data.getRows());
                }
                // The check compares against the cumulative list, so it holds once everything the
                // server reports has been fetched.
                if (data != null && data.getTotal()<=listData.size()){
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Both error overloads do the same thing: stop the matching spinner and, for
                // load-more, undo the page increment.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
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
        // Called by the swipe layout and by queryServiceStatus.
        dealData(true);
    }

    @Override
    public void onLoadMore() {
        // Called when the user reaches the bottom while the mode still allows loading.
        dealData(false);
    }

    @OnClick(R.id.tv_goset)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, VideoConsultationActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from VideoConsultationActivity re-checks the service
        // and reloads the list.
        queryServiceStatus();
    }

    //查询服务状态
    private void queryServiceStatus() {
        // The loading dialog stays up until one of the three callbacks cancels it.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().queryServiceStatus(UserUtil.getUserId(mActivity),CommonConfig.video), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                queryServiceStatusResult = (QueryServiceStatusResult) result.getData();
                if (queryServiceStatusResult !=null){
                    // Shows the spinner for the refresh that follows; dealData's callbacks turn it
                    // off.
                    cvSwipeLy.setRefreshing(true);
                    tvNodata.setText("暂无数据");
                    onRefresh();
                    // The setup link is hidden once the service query returns data.
                    tvGoset.setVisibility(View.GONE);
                }else {
                    // A null result is taken to mean the service is not enabled, so the empty view
                    // shows this text and the setup link.
                    tvNodata.setText("暂未开通图文咨询服务");
                    tvGoset.setVisibility(View.VISIBLE);
                }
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
