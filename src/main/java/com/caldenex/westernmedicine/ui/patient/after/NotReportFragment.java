/*
 * Shows the patient's paged list of follow-up reports with status "notReported" in a
 * pull-to-refresh list with load-more. afterCreate hooks the RefreshLayout callbacks and fires the
 * first refresh, then builds the row adapter over listResults. onRefresh and onLoadMore both go
 * through dealData, which moves pageNum, calls findReportList and, in the async callback, appends
 * rows. When a page comes back short or empty, it switches the layout to pull-from-start only.
 * pageNum, listResults and the layout mode are the state these calls share.
 */
package com.caldenex.westernmedicine.ui.patient.after;

import android.os.Bundle;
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
 * 患者 - 诊后 - 未答疑
 *
 *
 */

public class NotReportFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{

    @BindView(R.id.base_listview)
    ListView baseListview;

    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    /**
     * Zero-based page index: a refresh resets it to 0, each load-more adds one, and a failed
     * load-more takes it back by one.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    /**
     * Rows shown by the list. It is passed to the adapter at construction and only changed in
     * place, and every change is followed by notifyDataSetChanged.
     */
    private List<FindReportListResult> listResults = new ArrayList<>();

    private CommonAdapter<FindReportListResult> mApter;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // onRefresh runs here before mApter is assigned, which is why dealData checks mApter for
        // null before notifying.
        cvSwipeLy.setRefreshing(true);
        onRefresh();

        mApter = new CommonAdapter<FindReportListResult>(mActivity, listResults, R.layout.not_report_fragment_item) {
            @Override
            public void convert(ViewHolder holder, FindReportListResult findReportListResult, int position) {
                GlideUtils.loadCircleImage(mActivity, findReportListResult.getAvatar(), (ImageView) holder.getView(R.id.cv_userimg), R.drawable.common_userimg);
                // Any value other than "female", null included, shows the male label.
                if("female".equals(findReportListResult.getSex())){
                    holder.setText(R.id.iv_user_sex,"女");
                }else {
                    holder.setText(R.id.iv_user_sex, "男");
                }
                holder.setText(R.id.tv_user_name,findReportListResult.getPatientName());
                holder.setText(R.id.tv_user_age,findReportListResult.getAge()+"岁");

                holder.setText(R.id.tv_times,DateUtil.TimeStamp2date(findReportListResult.getTreatmentTime(),DateStyle.YYYY_MM_DD.getValue()));
            }
        };
        baseListview.setAdapter(mApter);
    }


    private void dealData(boolean isRefresh){

        if (isRefresh) {
            pageNum = 0;
            // A refresh drops old rows at once, so the list empties before the first page comes
            // back. The mode is reset to BOTH so load-more works again after an earlier last page.
            listResults.clear();
            if (mApter != null) {
                mApter.notifyDataSetChanged();
            }
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        }else {
            pageNum ++;
        }

        // The literal "notReported" selects this tab's reports; ReportFragment sends "reported"
        // through the same call.
        getData(getDataLayer().getmPurchaseMedicineDataSource().findReportList(UserUtil.getUserId(mActivity),
                "notReported",
                pageNum,pageSize),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {

                        // isRefresh picks which indicator to stop: the top refresh spinner or the
                        // bottom loading footer.
                        if (isRefresh){

                            cvSwipeLy.setRefreshing(false);
                        }else {
                            cvSwipeLy.setLoading(false);
                        }

                        cvSwipeLy.setEnabled(true);

                        // Unchecked cast: the call's result value is taken to be a list of report
                        // rows.
                        List<FindReportListResult> data = (List<FindReportListResult>) result.getValue();

                        if (data !=null && data.size() > 0){

                            listResults.addAll(data);
                            // A page shorter than the 10 requested counts as the last. With 7 rows
                            // back, the mode drops to PULL_FROM_START and load-more stops; an
                            // empty or null page does the same.
                            if (data.size() < 10){

                                cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                            }
                        }else {
                            cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                        }

                        mApter.notifyDataSetChanged();
                    }

                    // On failure the indicator is stopped. For load-more pageNum is stepped back so
                    // the same page is asked for again, and the list is left as it was.
                    @Override
                    public void onError(Throwable throwable) {

                        if (isRefresh){

                            cvSwipeLy.setRefreshing(false);
                        }else {

                            pageNum --;
                            cvSwipeLy.setLoading(false);
                        }

                    }

                    // This no-argument failure path does the same as the Throwable one, so both
                    // leave the paging state alike.
                    @Override
                    public void onError() {

                        if (isRefresh){

                            cvSwipeLy.setRefreshing(false);
                        }else {

                            pageNum --;
                            cvSwipeLy.setLoading(false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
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
