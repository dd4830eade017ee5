/*
 * Shows the patient's after-diagnosis application records as a paged pull-to-refresh list, and
 * each row opens a chat with that patient. afterCreate allows both gestures, hooks the callbacks,
 * triggers the first refresh and then attaches the adapter over listResults. dealData serves both
 * refresh and load-more: it sets pageNum, calls afterDiagnosisList, and in the callback appends
 * rows. It stops load-more once the server's total count is reached. Unlike the report fragments,
 * paging here starts at page 1, and the end is judged by total rather than by page size.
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
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.AfterDiagnosisListResult;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 患者 -  申请记录 - 诊后
 *
 */
public class OldsAfterDiagnosisActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener{

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    private CommonAdapter<AfterDiagnosisListResult.RowsBean> mApter;

    /**
     * One-based page index: refresh resets it to 1, load-more adds one, and a failed load-more
     * steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private List<AfterDiagnosisListResult.RowsBean> listResults = new ArrayList<>();

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setRefreshing(true);
        // This runs before mApter exists; the null check in dealData covers the immediate notify
        // during this first refresh.
        onRefresh();

        mApter = new CommonAdapter<AfterDiagnosisListResult.RowsBean>(mActivity, listResults, R.layout.old_after_diagnosis_item) {
            @Override
            public void convert(ViewHolder holder, final AfterDiagnosisListResult.RowsBean item, int position) {

                holder.setText(R.id.tv_user_name,item.getPatient_name());
                holder.setText(R.id.tv_age,item.getAge()+"岁");
                holder.setText(R.id.tv_treatment_time,item.getTreatment_time());
                holder.setText(R.id.tv_disease,item.getDisease_desc());

                // Only "male" shows the male label; null or any other value shows the female one.
                if("male".equals(item.getSex())){
                    holder.setText(R.id.tv_sex,"男");
                }else {
                    holder.setText(R.id.tv_sex,"女");
                }

                GlideUtils.loadCircleImage(mActivity, item.getAvatar(), (ImageView) holder.getView(R.id.mine_v_userimg), R.drawable.common_userimg);
                // The listener is set on every bind because ListView reuses row views, so each
                // click must target the item currently shown.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(mActivity, PatientChatActivity.class);
                        // The patient id goes under the "userId" key for PatientChatActivity.
                        intent.putExtra("userId", item.getPatient_id());
                        startActivity(intent);
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
    }


    private void dealData(boolean isRefresh){

        if (isRefresh) {
            // Clears the list at once and restores BOTH, so a list that had reached its end can
            // page again after a refresh.
            pageNum = 1;
            listResults.clear();
            if (mApter != null) {
                mApter.notifyDataSetChanged();
            }
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        }else {
            pageNum ++;
        }

        getData(getDataLayer().getUserDataSource().afterDiagnosisList(UserUtil.getUserId(mActivity),pageNum,pageSize,null),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {

                        if (isRefresh){

                            cvSwipeLy.setRefreshing(false);
                        }else {
                            cvSwipeLy.setLoading(false);
                        }

                        AfterDiagnosisListResult afterDiagnosisListResult = (AfterDiagnosisListResult) result.getData();
                        // Rows are appended only when the page has some; a null result or null
                        // rows leave the list as it is.
                        if (afterDiagnosisListResult != null && afterDiagnosisListResult.getRows() !=null &&afterDiagnosisListResult.getRows().size() > 0){

                            listResults.addAll(afterDiagnosisListResult.getRows());
                        }
                        // Data ends when the result is null or the total is already covered. With
                        // total 23 and pageSize 10, page 3 brings listResults to 23, and 23 <= 23,
                        // so the mode drops to PULL_FROM_START.
                        if (afterDiagnosisListResult == null || afterDiagnosisListResult.getTotal() <= listResults.size()){
                            cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                        }
                        mApter.notifyDataSetChanged();
                    }

                    // On failure the indicator is stopped and a load-more's page counter is stepped
                    // back, and the list keeps what it had.
                    @Override
                    public void onError(Throwable throwable) {

                        if (isRefresh){

                            cvSwipeLy.setRefreshing(false);
                        }else {

                            cvSwipeLy.setLoading(false);
                            pageNum--;
                        }

                    }

                    // Same recovery as the Throwable variant, for failures reported without an
                    // exception.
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
        return R.layout.olds_after_diagnosis_layout;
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
