/*
 * Shows the doctor's graphic consultation orders in a paged list with pull-to-refresh and
 * load-more. Every onResume first asks for the graphic consultation price. A non-null price
 * triggers a refresh of page 1, while a null price shows a not-enabled message and a link to the
 * setup screen. dealData fetches pages of pageSize rows into listData, the list the adapter
 * renders, and turns load-more off once the server total is reached. Each row shows patient
 * details plus order-type and status labels, and a tap opens a chat with that patient.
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
import com.caldenex.westernmedicine.bean.info.ImagePrice;
import com.caldenex.westernmedicine.bean.result.QuerySeverOrderListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.mine.service.GraphicConsultationActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GraphicConsultationFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_goset)
    TextView tvGoset;
    /**
     * pageNum is 1-based and names the last page requested; pageSize is the row count asked for
     * per request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * This is the adapter's backing list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<QuerySeverOrderListResult.RowsBean> listData = new ArrayList<>();
    private CommonAdapter<QuerySeverOrderListResult.RowsBean> commonAdapter;
    /**
     * Only checked for null, to decide whether the service is set up.
     */
    private ImagePrice imagePrice;

    @Override
    protected int getLayoutId() {
        return R.layout.consultation_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BOTH allows refresh and load-more; dealData narrows it to PULL_FROM_START when every row
        // has been loaded.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        commonAdapter = new CommonAdapter<QuerySeverOrderListResult.RowsBean>(mActivity, listData, R.layout.graphic_consultation_fragment_item) {
            @Override
            public void convert(ViewHolder holder, QuerySeverOrderListResult.RowsBean item, int position) {
                // The avatar is loaded as a circle, with common_userimg as the placeholder.
                GlideUtils.loadCircleImage(mActivity,item.getPatientHeadUrl(), (ImageView) holder.getView(R.id.mine_v_userimg), R.drawable.common_userimg);
                holder.setText(R.id.tv_user_name,item.getPatientName());
                holder.setText(R.id.tv_age,item.getPatientAge()+"岁");
                holder.setText(R.id.tv_time,item.getCreateTime());
                // Any sex value other than "male", including null, is shown as "女".
                if ("male".equals(item.getPatientSex())){
                    holder.setText(R.id.iv_sex,"男");
                }else {
                    holder.setText(R.id.iv_sex,"女");
                }
                holder.setText(R.id.tv_diseasedesc,item.getDiseaseDesc());

                // The listener is reattached on every bind because row views are recycled, so a
                // reused row opens the chat for the item it now shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mActivity, PatientChatActivity.class);
                        // The patient id is passed under the extra key "userId".
                        intent.putExtra("userId",item.getPatientId());
                        startActivity(intent);
                    }
                });
                // The two fast variants share one label and the two directional variants share
                // another, while any other order type gets the default "正常问诊".
                switch (item.getOrderType()){
                    case "fastCut":
                        holder.setText(R.id.tv_order_type,"快速问诊");
                        break;
                    case "drugBuyFastCut":
                        holder.setText(R.id.tv_order_type,"快速问诊");
                        break;
                    case "directional":
                        holder.setText(R.id.tv_order_type,"购药咨询");
                        break;
                    case "drugBuyDirectional":
                        holder.setText(R.id.tv_order_type,"购药咨询");
                        break;
                        default: holder.setText(R.id.tv_order_type,"正常问诊");
                        break;

                }
                // Pending payment and pending acceptance are yellow, ongoing is green, and refund,
                // closed, cancelled and unknown statuses are gray, with unknown labelled as ended.
                if ("nopay".equals(item.getStatus())){
                    holder.setText(R.id.tv_types,"待支付");
                    holder.setTextColor(R.id.tv_types,getResources().getColor(R.color.text_yeelow));
                }else if ("waiting".equals(item.getStatus())){
                    holder.setText(R.id.tv_types,"待接诊");
                    holder.setTextColor(R.id.tv_types,getResources().getColor(R.color.text_yeelow));
                }else if ("on".equals(item.getStatus())){
                    holder.setText(R.id.tv_types,"咨询中");
                    holder.setTextColor(R.id.tv_types,getResources().getColor(R.color.green_theme));
                }else if ("refund".equals(item.getStatus())){
                    holder.setText(R.id.tv_types,"退款中");
                    holder.setTextColor(R.id.tv_types,getResources().getColor(R.color.text_gray));
                }else if ("closed".equals(item.getStatus())){
                    holder.setText(R.id.tv_types,"已结束");
                    holder.setTextColor(R.id.tv_types,getResources().getColor(R.color.text_gray));
                }else if ("cancel".equals(item.getStatus())){
                    holder.setText(R.id.tv_types,"已取消");
                    holder.setTextColor(R.id.tv_types,getResources().getColor(R.color.text_gray));
                }else {
                    holder.setText(R.id.tv_types,"已结束");
                    holder.setTextColor(R.id.tv_types,getResources().getColor(R.color.text_gray));
                }
            }
        };
        // rlClose replaces the list whenever the adapter is empty, e.g. right after a refresh
        // clears listData.
        baseListview.setEmptyView(rlClose);
        baseListview.setAdapter(commonAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the setup screen checks the service again and
        // reloads.
        getGraphicConsultation();
    }

    private void dealData(final boolean isRefresh){
        if (isRefresh){
            // A refresh clears the rows at once so stale rows vanish before the response, and it
            // restores BOTH in case an earlier load reached the end.
            pageNum=1;
            listData.clear();
            commonAdapter.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        }else {
            // The page number is raised before the request and restored on error, so a failed
            // load-more asks for that page again on the next try.
            pageNum++;
        }

        getData(getDataLayer().getUserDataSource().queryConsultationList(UserUtil.getUserId(mActivity), CommonConfig.graphic,pageNum,pageSize), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only the indicator that this kind of request started is stopped.
                if (isRefresh){
                    cvSwipeLy.setRefreshing(false);
                }else {
                    cvSwipeLy.setLoading(false);
                }

                QuerySeverOrderListResult data = (QuerySeverOrderListResult)result.getData();

                // New rows are appended; on a refresh the list was already cleared, so only page 1
                // remains.
                if (data!=null){
                    if (data.getRows()!=null&&data.getRows().size()>0) {
                        listData.addAll(data.getRows());
                    }
                }
                // With total 23, page 1 leaves 10 rows and BOTH stays, but after page 3 the 23
                // rows meet the total and load-more is turned off.
                if (data!=null&&data.getTotal()<=listData.size()) {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                commonAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Throwable e) {
                if (isRefresh){
                    cvSwipeLy.setRefreshing(false);
                }else {
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
            }

            @Override
            public void onError() {
                if (isRefresh){
                    cvSwipeLy.setRefreshing(false);
                }else {
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        dealData(true);
    }

    @Override
    public void onLoadMore() {
        dealData(false);
    }
    //查询图文咨询价格
    private void getGraphicConsultation() {
        // The loading dialog is cancelled in each of the three callbacks.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().getGraphicConsultation(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                imagePrice = (ImagePrice) result.getData();
                if (imagePrice!=null){
                    // onRefresh is called directly rather than by a gesture, so the spinner is
                    // switched on here, and dealData's callbacks switch it off.
                    cvSwipeLy.setRefreshing(true);
                    // The empty view's text depends on the branch, so an empty list shows either
                    // no data or the service not being enabled.
                    tvNodata.setText("暂无数据");
                    onRefresh();
                    tvGoset.setVisibility(View.GONE);

                }else {
                    // The order list is not requested in this branch, and tvGoset becomes visible
                    // to link to the setup screen.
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

    @OnClick(R.id.tv_goset)
    public void onViewClicked() {
        // The settings screen opens here, and onResume checks the price again on return.
        startActivity(new Intent(mActivity, GraphicConsultationActivity.class));
    }
}
