/*
 * Shows the practice points for the user id from UserUtil in a paged list with pull-to-refresh and
 * load-more, and lets the user add, edit or delete them. afterCreate wires the RefreshLayout and
 * starts the first load. dealData fetches one page into rowsBeanList, which the adapter renders
 * and deletePoint edits in place. Add and edit open AddPointActivity for a result, and a returned
 * CommonConfig.Refresh code reloads from page one. Main points show no edit or delete buttons.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.PagingQueryCareerPointResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PointManagementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener{
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_add_point)
    TextView tvAddPoint;
    @BindView(R.id.lv_point)
    ListView lvPoint;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    /**
     * Backing list shared by the adapter, dealData and deletePoint; the adapter reads it directly,
     * so every change must be followed by notifyDataSetChanged.
     */
    private List<PagingQueryCareerPointResult.RowsBean> rowsBeanList = new ArrayList<PagingQueryCareerPointResult.RowsBean>();
    private CommonAdapter<PagingQueryCareerPointResult.RowsBean> adapter;
    /**
     * pageNum is 1-based and holds the last page requested; each request asks for pageSize rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    @Override
    protected int getLayoutId() {
        return R.layout.point_management_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // onRefresh is called directly here, not through a pull gesture, so the spinner is turned
        // on first; dealData only turns it off.
        cvSwipeLy.setRefreshing(true);
        // This first load starts before adapter is assigned on the next line, which is why
        // dealData's refresh branch checks adapter for null.
        onRefresh();
        adapter = new CommonAdapter<PagingQueryCareerPointResult.RowsBean>(this, rowsBeanList, R.layout.point_management_item) {
            @Override
            public void convert(ViewHolder holder, PagingQueryCareerPointResult.RowsBean item, int position) {
                // Rows are recycled, so each branch sets the visibility of the title, edit and
                // delete views every time; leaving one out would carry over a previous row's
                // state.
                if(item.isMainPoint()) {
                    holder.setText(R.id.tv_title, "主执业点");
                    holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    holder.getView(R.id.iv_updete).setVisibility(View.GONE);
                    holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                }else{
                    holder.setText(R.id.tv_title, "多点执业");
                    // The multi-point heading shows only on the first non-main row of a run. For
                    // items [main, other, other], row 1's predecessor is main, so the heading
                    // shows; row 2 matches row 1, so it is hidden.
                    if(position > 0 && rowsBeanList.get(position).isMainPoint() == rowsBeanList.get(position - 1).isMainPoint()){
                        holder.getView(R.id.tv_title).setVisibility(View.GONE);
                    }else{
                        holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_updete).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_hospite_name,item.getHospital());
                holder.setText(R.id.tv_dpname,item.getDepartment());
                holder.setText(R.id.tv_address,item.getAddress());
                // Listeners are replaced on every convert call so they act on the item this
                // recycled row shows now, not on an earlier one.
                holder.getView(R.id.iv_updete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!item.isMainPoint()){
                            Intent intent = new Intent(PointManagementActivity.this,AddPointActivity.class);
                            intent.putExtra("type","up");
                            // Passing item as an extra requires RowsBean to be Serializable or
                            // Parcelable. Add and edit share request code 1, since
                            // onActivityResult checks only the result code.
                            intent.putExtra("data",item);
                            startActivityForResult(intent,1);
                        }
                    }
                });
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!item.isMainPoint()){
                            DialogUtils.Builder builder = new DialogUtils.Builder(mActivity)
                                    .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                    .setcontextText("您确定要删除营业点吗?")
                                    .setOnChickListener(new DialogUtils.Builder.OnChickListener(){

                                        @Override
                                        public void OnsureLinstener(String type) {
                                            // The loading indicator is shown here, and each of
                                            // deletePoint's three callbacks cancels it.
                                            LoadingUtils.show(mActivity);
                                            deletePoint(item);
                                        }

                                        @Override
                                        public void OncancelLinstener(String type) {

                                        }
                                    });
                            builder.build().show();
                        }
                    }
                });
            }
        };
        lvPoint.setAdapter(adapter);
    }

    @OnClick(R.id.tv_add_point)
    public void onViewClicked() {
        Intent intent = new Intent(PointManagementActivity.this,AddPointActivity.class);
        intent.putExtra("type","add");
        startActivityForResult(intent,1);
    }

    /**
     * isRefresh chooses between restarting at page one and appending the next page; the callbacks
     * use the same flag to stop the matching indicator.
     */
    private void dealData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            // The list is emptied before the request, so a failed refresh leaves the list empty
            // instead of showing old rows.
            rowsBeanList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // A refresh re-enables load-more, which an earlier load may have switched off after
            // reaching the total.
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // On a failed load-more pageNum is stepped back, so the next attempt asks for the same
            // page again.
            pageNum++;
        }
        getData(getDataLayer().getUserDataSource().pagingQueryCareerPoint(UserUtil.getUserId(mActivity),pageNum,pageSize), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                PagingQueryCareerPointResult bean = (PagingQueryCareerPointResult) result.getData();
                if (bean != null && bean.getRows() != null && bean.getRows().size() > 0){
                    rowsBeanList.addAll(bean.getRows());
                }
                // Once the loaded rows cover the server's total, load-more is switched off. With
                // total 23 and pageSize 10, pages 1 and 2 leave 10 and 20 rows. Page 3 brings the
                // count to 23, and since 23 <= 23, load-more turns off.
                if(bean != null && bean.getTotal() <= rowsBeanList.size()){
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                    pageNum--;
                }
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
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

    /**
     * On success the row is removed from the local list without a reload, so the other rows and
     * pageNum stay unchanged.
     */
    private void deletePoint(final PagingQueryCareerPointResult.RowsBean item){
        getData(getDataLayer().getUserDataSource().delCareerPoint(UserUtil.getUserId(mActivity),item.getId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                rowsBeanList.remove(item);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex) {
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
        // requestCode is not checked, so any child result carrying CommonConfig.Refresh reloads
        // from page one; the spinner is turned on first because onRefresh won't do it.
        if(resultCode == CommonConfig.Refresh){
            cvSwipeLy.setRefreshing(true);
            onRefresh();
        }
    }
}
