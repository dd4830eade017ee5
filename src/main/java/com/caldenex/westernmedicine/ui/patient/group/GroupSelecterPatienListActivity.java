/*
 * Lets the user check patients, loaded page by page, and add them to one group whose id and name
 * arrive as the "id" and "name" intent extras. findPatientList drives the paging: a refresh resets
 * to page 0 and clears listData, and a load-more advances pageNum; both append their results to
 * the list that mApter renders. The check state lives on each result item, so the rows, the
 * select-all box and the confirm button all read and write the same flags. Confirming sends the
 * checked patient ids; on success the screen returns RESULT_OK and closes.
 */
package com.caldenex.westernmedicine.ui.patient.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindEditGroupsAndPatientsResult;
import com.caldenex.westernmedicine.bean.send.AddPatientToGroupSend;
import com.caldenex.westernmedicine.ui.patient.HealthRecordsActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 选择以加入分组的患者
 */
public class GroupSelecterPatienListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_boot)
    RelativeLayout rlBoot;
    /**
     * Group id from the "id" extra; it is sent with both the paging request and the add request.
     */
    private String groupId;
    private String groupName;

    private CommonAdapter<FindEditGroupsAndPatientsResult> mApter;
    private List<FindEditGroupsAndPatientsResult> listData = new ArrayList<>();
    /**
     * Zero-based page index; pageSize 10 goes out with each request.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.group_selecter_patien_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("id");
        groupName = getIntent().getStringExtra("name");
        // Without a name extra, the toolbar keeps the title set in the layout.
        if (groupName != null) {
            title.setTitle(groupName);
        }

        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // The user's pull gesture is switched off here; the first page is loaded directly by the
        // onRefresh call further down.
        cvSwipeLy.setEnabled(false);
        mApter = new CommonAdapter<FindEditGroupsAndPatientsResult>(mActivity, listData, R.layout.group_selecter_patien_list_item) {
            @Override
            public void convert(ViewHolder holder, final FindEditGroupsAndPatientsResult item, int position) {
                GlideUtils.loadCircleImage(mActivity, item.getAvatar(), (ImageView) holder.getView(R.id.cv_userimg), R.drawable.common_userimg);
                // Any sex value other than "female", including null, is shown as male.
                if ("female".equals(item.getSex())) {
                    holder.setText(R.id.iv_user_sex, "女");
                } else {
                    holder.setText(R.id.iv_user_sex, "男");
                }
                holder.setText(R.id.tv_user_name, item.getPatientName());
                holder.setText(R.id.tv_user_age, item.getAge() + "岁");
                holder.setText(R.id.tv_ramke, item.getDiseaseDesc());
                // Formats the treatment timestamp as a year-month-day date.
                holder.setText(R.id.tv_times, "就诊时间:  " + DateUtil.TimeStamp2date(item.getTreatmentTime(), DateStyle.YYYY_MM_DD.getValue()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, HealthRecordsActivity.class);
                        intent.putExtra("userId", item.getPatientId());
                        startActivity(intent);
                    }
                });
                // drop the recycled row's listener so setChecked doesn't touch the previous item
                ((CheckBox) holder.getView(R.id.ck_item)).setOnCheckedChangeListener(null);
                // The box is set from item.isCheck so that a recycled row shows this item's state
                // and not the previous item's.
                if (item.isCheck()) {
                    ((CheckBox) holder.getView(R.id.ck_item)).setChecked(true);
                } else {
                    ((CheckBox) holder.getView(R.id.ck_item)).setChecked(false);
                }
                ((CheckBox) holder.getView(R.id.ck_item)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The flag is written back to the item, which is what onViewClicked reads
                        // later; the row view itself keeps no state.
                        item.setCheck(isChecked);
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
        // The first findPatientList callback, success or error, cancels this indicator.
        LoadingUtils.show(mActivity);
        // Called directly to load page 0 when the screen opens.
        onRefresh();
        ckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets the flag only on items already loaded; pages loaded afterwards are not
                // touched by this listener.
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setCheck(isChecked);
                }
                // Rebinding makes every checkbox show the new flags; because the row listeners are
                // detached while binding, the rebind does not change any flag itself.
                mApter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onRefresh() {
        findPatientList(true);
    }

    @Override
    public void onLoadMore() {
        findPatientList(false);
    }

    private void findPatientList(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh drops everything loaded so far and turns load-more back on, in case a
            // short page had turned it off.
            pageNum = 0;
            listData.clear();
            mApter.notifyDataSetChanged();

            cvSwipeLy.setMode(RefreshLayout.BOTH);
        } else {
            // The page number is advanced here and stepped back if the request then fails, so a
            // retry after an error asks for the same page again.
            pageNum++;
        }
        getData(getDataLayer().getmPurchaseMedicineDataSource().findEditGroupsAndPatients(UserUtil.getUserId(mActivity), groupId, pageNum, pageSize), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
                // Results are appended for both refresh and load-more, since a refresh has already
                // cleared the list.
                List<FindEditGroupsAndPatientsResult> findEditGroupsAndPatientsResults = (List<FindEditGroupsAndPatientsResult>) result.getValue();

                if (findEditGroupsAndPatientsResults != null && findEditGroupsAndPatientsResults.size() > 0) {
                    listData.addAll(findEditGroupsAndPatientsResults);
                    // Fewer than ten results means there is no further page, so only pull-down
                    // stays enabled; for example, 7 results on page 2 end the paging.
                    if (findEditGroupsAndPatientsResults.size() < 10) {
                        cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                    }
                } else {
                    // An empty or null page also ends the paging.
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }

                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    pageNum--;
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    pageNum--;
                    cvSwipeLy.setLoading(false);
                }
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Collects the checked items from every loaded page into PatientIdListBean entries. If nothing
     * is checked, a toast asks the user to choose patients and no request is sent.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        List<AddPatientToGroupSend.PatientIdListBean> userIds = new ArrayList<>();

        for (FindEditGroupsAndPatientsResult item : listData) {
            if (item.isCheck()) {
                AddPatientToGroupSend.PatientIdListBean patientIdListBean = new AddPatientToGroupSend.PatientIdListBean();
                patientIdListBean.setPatientId(item.getPatientId());
                userIds.add(patientIdListBean);
            }
        }
        if (userIds.size() > 0) {
            addPatientToGroup(userIds);
        } else {
            ToastUtil.showToast(mActivity, "请选择患者");
        }
    }

    private void addPatientToGroup(List<AddPatientToGroupSend.PatientIdListBean> userIds) {
        LoadingUtils.show(mActivity);
        // One request carries the user id, the group id and all the chosen patient ids.
        getData(getDataLayer().getmPurchaseMedicineDataSource().addPatientToGroup(UserUtil.getUserId(mActivity), groupId, userIds), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // RESULT_OK tells the caller that the group changed; on error the screen stays
                // open with its selections kept.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
