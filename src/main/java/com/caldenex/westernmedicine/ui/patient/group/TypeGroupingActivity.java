/*
 * Shows a paged list of the patients in one group, taking the group id and name from the launching
 * Intent's "id" and "name" extras. afterCreate sets up the toolbar, refresh layout and adapter,
 * then starts the first load. onRefresh and onLoadMore both call findPatientList, which shares
 * pageNum and listData with the adapter. Tapping a row opens that patient's health records. A long
 * press asks for confirmation and then calls delectGroupsAndPatients, which removes the row once
 * the server succeeds. Returning RESULT_OK from the patient selection screen reloads the list from
 * page 0.
 */
package com.caldenex.westernmedicine.ui.patient.group;

import android.app.Activity;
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
import com.caldenex.westernmedicine.bean.result.FindPatientByGroupIdResult;
import com.caldenex.westernmedicine.ui.patient.HealthRecordsActivity;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类分组或者大众消息群组
 */
public class TypeGroupingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;

    /**
     * Adapter backed directly by listData, so every change to listData must be followed by
     * notifyDataSetChanged before the ListView shows it.
     */
    private CommonAdapter<FindPatientByGroupIdResult> mApter;

    /**
     * Zero-based index of the last page requested: refresh resets it to 0, load-more adds 1, and a
     * failed load-more takes the 1 back.
     */
    private int pageNum = 0;
    /**
     * Rows requested per page; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 10;
    private List<FindPatientByGroupIdResult> listData = new ArrayList<>();

    /**
     * Both come from Intent extras and are null when the extra is absent; groupId is passed to the
     * server and to the selection screen unchanged.
     */
    private String groupId, groupName;

    @Override
    protected int getLayoutId() {
        return R.layout.type_grouping_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("id");
        groupName = getIntent().getStringExtra("name");
        // Without a name extra the toolbar keeps the title it already has.
        if (null != groupName) {
            title.setTitle(groupName);
        }

        // Request code 1 here is the one onActivityResult checks before reloading.
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, GroupSelecterPatienListActivity.class);
                intent.putExtra("id", groupId);
                intent.putExtra("name", groupName);
                startActivityForResult(intent, 1);
            }
        });

        // BOTH allows pull-to-refresh and load-more; findPatientList narrows this to
        // PULL_FROM_START once it reaches the last page.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        cvSwipeLy.setEnabled(false);

        // convert runs each time a row is bound, so the click listeners are set again on every
        // bind and capture the current item, even when the row view is reused for another patient.
        mApter = new CommonAdapter<FindPatientByGroupIdResult>(mActivity, listData, R.layout.after_diagnosis_item) {
            @Override
            public void convert(ViewHolder holder, final FindPatientByGroupIdResult item, int position) {
                GlideUtils.loadCircleImage(mActivity, item.getAvatar(), ((ImageView) holder.getView(R.id.cv_userimg)), R.drawable.common_userimg);
                // Any sex value other than "female", including null, shows the male label.
                if ("female".equals(item.getSex())) {
                    holder.setText(R.id.iv_user_sex, "女");
                } else {
                    holder.setText(R.id.iv_user_sex, "男");
                }
                holder.setText(R.id.tv_user_name, item.getPatientName());
                holder.setText(R.id.tv_user_age, item.getAge() + "岁");
                holder.setText(R.id.tv_ramke, item.getDiseaseDesc());
                // Treatment time is converted from a timestamp to a year-month-day string.
                holder.setText(R.id.tv_times, "就诊时间:  " + DateUtil.TimeStamp2date(item.getTreatmentTime(), DateStyle.YYYY_MM_DD.getValue()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, HealthRecordsActivity.class);
                        intent.putExtra("userId", item.getPatientId());
                        startActivity(intent);
                    }
                });
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DialogUtils.Builder builder = new DialogUtils.Builder(mActivity);
                        // Only the positive callback deletes; cancelling only closes the dialog
                        // and leaves the row.
                        DialogUtils dialogUtils = builder.setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setTitle("提示").setcontextText("您确定删除组内的该患者?").StringPositive("确实")
                                .StringNegative("取消")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String data) {
                                        delectGroupsAndPatients(item);
                                    }

                                    @Override
                                    public void OncancelLinstener(String data) {
                                        //取消
                                    }
                                }).build();

                        dialogUtils.show();

                        // Returning true consumes the long press, so the row's normal click
                        // handling does not also run after the dialog opens.
                        return true;
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);

        // The loading spinner shown here is closed by every success and error callback in
        // findPatientList.
        LoadingUtils.show(mActivity);
        onRefresh();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 1 with RESULT_OK; a cancelled selection screen leaves the list
        // as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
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
     * 组内患者列表
     */
    private void findPatientList(final boolean isRefresh) {
        // A refresh empties the list and notifies the adapter at once, so old rows vanish while
        // the request runs. Setting mode back to BOTH enables load-more again after an earlier end
        // of data.
        if (isRefresh) {
            pageNum = 0;
            listData.clear();
            mApter.notifyDataSetChanged();
            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // Example: after a refresh pageNum is 0, the first load-more asks for 1 and the next
            // for 2; if page 2 fails, pageNum returns to 1 so the next load-more asks for 2 again.
            pageNum += 1;
        }
        getData(getDataLayer().getmPurchaseMedicineDataSource().findPatientByGroupId(groupId, pageNum, pageSize), new onNetworkObjListener<List<FindPatientByGroupIdResult>>() {
            @Override
            public void onSuccess(BaseResult<List<FindPatientByGroupIdResult>> obj) {
                // Stops only the indicator that started this request.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
                List<FindPatientByGroupIdResult> list = obj.getValue();
                // With pageSize 10: a 10-row page is appended and load-more stays on; a 4-row page
                // is appended and load-more is turned off; a null or empty page appends nothing
                // and also turns load-more off.
                if (list != null && list.size() > 0) {
                    listData.addAll(list);
                    if (list.size() < pageSize) {
                        cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                    }
                } else {
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }

                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex) {
                // On a failed refresh the list stays empty, because findPatientList cleared it
                // before the request.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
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
     * Sends the patient id and group id to the server, shows the spinner while waiting, and
     * removes the row only after success. remove uses equals and drops the first matching element.
     * On either error the row stays.
     */
    private void delectGroupsAndPatients(final FindPatientByGroupIdResult item) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().delectGroupsAndPatients(item.getPatientId(), groupId), new onNetworkObjListener<String>() {
            @Override
            public void onSuccess(BaseResult<String> obj) {
                LoadingUtils.cancel();
                listData.remove(item);
                mApter.notifyDataSetChanged();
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
}
