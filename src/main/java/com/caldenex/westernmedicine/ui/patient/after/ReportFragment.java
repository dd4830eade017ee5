/*
 * Shows the patient's follow-up reports with status "reported" as a paged pull-to-refresh list,
 * and each row opens that report's details. afterCreate hooks the RefreshLayout callbacks, starts
 * the first refresh and then builds the adapter over listResults. Both refresh and load-more call
 * dealData, which moves pageNum, fetches a page from findReportList and, in its async callback,
 * appends the rows. It ends load-more once a page returns fewer than 10 rows or none. pageNum,
 * listResults and the layout mode are shared across those calls.
 */
package com.caldenex.westernmedicine.ui.patient.after;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindReportListResult;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 患者 - 诊后 - 已答疑
 *
 *
 */

public class ReportFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{

    @BindView(R.id.base_listview)
    ListView baseListview;

    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    /**
     * Zero-based: a refresh sets it to 0, each load-more adds 1, and a failed load-more subtracts
     * 1 so the next attempt requests that page again.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    private List<FindReportListResult> listResults = new ArrayList<>();

    private CommonAdapter<FindReportListResult> mApter;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        // This runs before mApter is set, which is what the null check in dealData guards against.
        onRefresh();

        mApter = new CommonAdapter<FindReportListResult>(mActivity, listResults, R.layout.after_diagnosis_item) {
            @Override
            public void convert(ViewHolder holder, final FindReportListResult item, int position) {
                GlideUtils.loadCircleImage(mActivity, item.getAvatar(), (ImageView) holder.getView(R.id.cv_userimg), R.drawable.common_userimg);
                // A null or unknown sex value falls to the male label.
                if("female".equals(item.getSex())){
                    holder.setText(R.id.iv_user_sex,"女");
                }else {
                    holder.setText(R.id.iv_user_sex, "男");
                }
                holder.setText(R.id.tv_user_name,item.getPatientName());
                holder.setText(R.id.tv_user_age,item.getAge()+"岁");
                holder.setText(R.id.tv_ramke, item.getDiseaseDesc());
                holder.setText(R.id.tv_times,"就诊时间:  "+DateUtil.TimeStamp2date(item.getTreatmentTime(),DateStyle.YYYY_MM_DD.getValue()));

                // The listener is reset on every bind because row views are recycled; each click
                // opens the details screen for the row being shown.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mActivity, AfterDiagnosisDetailsActivity.class);
                        intent.putExtra("id", item.getReportId());
                        startActivity(intent);
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
    }


    private void dealData(boolean isRefresh){

        if (isRefresh) {
            pageNum = 0;
            // Old rows are dropped and the list redrawn before the request. The mode returns to
            // BOTH so load-more works again after an earlier last page.
            listResults.clear();
            if (mApter != null) {
                mApter.notifyDataSetChanged();
            }
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        }else {
            pageNum ++;
        }

        // "reported" is the status filter; NotReportFragment sends "notReported" through the same
        // call.
        getData(getDataLayer().getmPurchaseMedicineDataSource().findReportList(UserUtil.getUserId(mActivity),
                "reported",
                pageNum,pageSize),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {

                        if (isRefresh){

                            cvSwipeLy.setRefreshing(false);
                        }else {
                            cvSwipeLy.setLoading(false);
                        }

                        // Turns the swipe gesture back on after each successful page.
                        cvSwipeLy.setEnabled(true);

                        // Unchecked cast of the result value to the row list.
                        List<FindReportListResult> data = (List<FindReportListResult>) result.getValue();

                        if (data !=null && data.size() > 0){

                            listResults.addAll(data);
                            // The literal 10 matches pageSize. A page of 4 rows sets
                            // PULL_FROM_START and hides load-more, as does an empty or null page.
                            // A full page of 10 keeps BOTH, so another load-more may follow.
                            if (data.size() < 10){

                                cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                            }
                        }else {
                            cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                        }

                        // Needed after addAll so the ListView redraws the appended rows.
                        mApter.notifyDataSetChanged();
                    }

                    // On failure the indicator is stopped and a load-more's pageNum is stepped back;
                    // the current list is left unchanged.
                    @Override
                    public void onError(Throwable throwable) {

                        if (isRefresh){

                            cvSwipeLy.setRefreshing(false);
                        }else {

                            cvSwipeLy.setLoading(false);
                            pageNum--;
                        }

                    }

                    // The failure callback without an exception rolls back the same way.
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
    protected int getLayoutId() {
        // Same layout as NotReportFragment.
        return R.layout.report_fragment_layout;
    }


    @Override
    public void onRefresh() {
        dealData(true);
    }


    @Override
    public void onLoadMore() {
        dealData(false);
    }
}
