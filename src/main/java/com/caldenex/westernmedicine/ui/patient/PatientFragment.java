/*
 * Builds a patient screen: a ListView of patients whose header holds a nested list of groups and
 * several shortcut rows that open other screens. afterCreate shows the loading indicator, inflates
 * and wires the header, then attaches the patient adapter. onResume then starts two independent
 * requests for the user id from UserUtil, one refilling listGroup and one refilling listData. Each
 * reply clears its list in place and notifies the matching adapter, so every resume replaces the
 * data rather than appending to it. Taps pass ids to the next screen through Intent extras.
 */
package com.caldenex.westernmedicine.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindGroupingResult;
import com.caldenex.westernmedicine.bean.result.FindServingPatientsListResult;
import com.caldenex.westernmedicine.ui.patient.after.AfterDiagnosisActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.ui.patient.followup.FollowupManagerActivity;
import com.caldenex.westernmedicine.ui.patient.group.GroupListActivity;
import com.caldenex.westernmedicine.ui.patient.group.TypeGroupingActivity;
import com.caldenex.westernmedicine.ui.patient.massmessage.MassMessageHistoryActivity;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.utils.time.DateStyle;
import com.caldenex.westernmedicine.utils.time.DateUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class PatientFragment extends BaseFragment {

    @BindView(R.id.title)
    CommonToolbar         title;
    @BindView(R.id.base_listview)
    ListView              baseListview;
    /**
     * Nested group list inside headView, assigned in headInit rather than by view binding because
     * it lives in the inflated header, not in the fragment layout.
     */
    private ListView      ls_group;
    private View          headView;
    private CommonAdapter<FindServingPatientsListResult> commonAdapter;
    /**
     * Backing rows for commonAdapter; only findServingPatientsList changes it, clearing and
     * refilling it in place.
     */
    private List<FindServingPatientsListResult> listData  = new ArrayList<>();
    /**
     * Backing rows for headAdapter; only initGroup changes it.
     */
    private List<FindGroupingResult>            listGroup = new ArrayList<>();
    private CommonAdapter<FindGroupingResult> headAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.patient_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Dismissed by initGroup on success, or by an error callback of either request started in
        // onResume.
        LoadingUtils.show(mActivity);
        // Must run first so that headView exists when it is added as the header.
        headInit();
        // The header is added before setAdapter, which ListView required on older Android
        // versions.
        baseListview.addHeaderView(headView);
        commonAdapter = new CommonAdapter<FindServingPatientsListResult>(mActivity, listData, R.layout.patient_fragment_item) {
            @Override
            public void convert(final ViewHolder holder, final FindServingPatientsListResult findServingPatientsListResult, int position) {


                GlideUtils.loadCircleImage(mActivity, findServingPatientsListResult.getAvatar(), (ImageView) holder.getView(R.id.cv_userimg), R.drawable.common_userimg);

                // Any other sex value, including null, shows "男", because equals is called on the
                // literal.
                if ("female".equals(findServingPatientsListResult.getSex())) {
                    holder.setText(R.id.iv_user_sex, "女");

                } else {
                    holder.setText(R.id.iv_user_sex, "男");
                }
                holder.setText(R.id.tv_user_name, findServingPatientsListResult.getPatientName());
                // An age of 35 is shown as "35岁".
                holder.setText(R.id.tv_user_age, findServingPatientsListResult.getAge() + "岁");
                holder.setText(R.id.tv_ramke, findServingPatientsListResult.getRemark());
                // Only the date part of createTime is shown, in DateStyle.YYYY_MM_DD form.
                holder.setText(R.id.tv_times, DateUtil.TimeStamp2date(findServingPatientsListResult.getCreateTime(), DateStyle.YYYY_MM_DD.getValue()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PatientChatActivity.class);
                        // The chat screen gets the patient id under the key "userId".
                        intent.putExtra("userId", findServingPatientsListResult.getPatientId());
                        startActivity(intent);
                    }
                });
            }
        };
        baseListview.setAdapter(commonAdapter);

    }

    private void headInit() {
        // Inflated with no parent, so it reaches the screen only through addHeaderView.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.patient_fragment__headview, null);
        ls_group = headView.findViewById(R.id.ls_group);
        headAdapter = new CommonAdapter<FindGroupingResult>(mActivity, listGroup, R.layout.patient_fragment_head_item) {
            @Override
            public void convert(final ViewHolder holder, final FindGroupingResult findGroupingResult, final int position) {
                holder.setText(R.id.tv_item_group_name, findGroupingResult.getGroupName());
                // The member count is wrapped in full-width brackets, so a count of 12 shows as
                // "（12人）".
                holder.setText(R.id.tv_item_group_number, "（" + findGroupingResult.getNum() + "人）");
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The group is matched by its display name: the one named exactly "诊后报道"
                        // opens AfterDiagnosisActivity with no extras, and any other group passes
                        // its id and name to TypeGroupingActivity.
                        if ("诊后报道".equals(findGroupingResult.getGroupName())) {
                            Intent intent = new Intent(mActivity, AfterDiagnosisActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, TypeGroupingActivity.class);
                            intent.putExtra("id", findGroupingResult.getId());
                            intent.putExtra("name", findGroupingResult.getGroupName());
                            startActivity(intent);
                        }


                    }
                });
            }
        };
        ls_group.setAdapter(headAdapter);

        headView.findViewById(R.id.rl_mass_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MassMessageHistoryActivity.class);
                startActivity(intent);
            }
        });
        headView.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AllPatientActivity.class);
                startActivity(intent);
            }
        });
        headView.findViewById(R.id.tv_group_management).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GroupListActivity.class);
                startActivity(intent);
            }
        });
        headView.findViewById(R.id.rl_follow_management).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, FollowupManagerActivity.class);
                startActivity(intent);
            }
        });
        headView.findViewById(R.id.rl_recruiting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry only shows a toast and opens no screen.
                ToastUtil.showToast(mActivity, "即将上线,敬请等待.");


            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests start on every resume, including the first one, so coming back from a
        // group or chat screen reloads counts and patients. Their replies can arrive in either
        // order.
        initGroup();
        findServingPatientsList();
    }

    private void findServingPatientsList() {
        getData(getDataLayer().getmPurchaseMedicineDataSource().findServingPatientsList(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // The raw List is added without a type check, so its elements must be
                // FindServingPatientsListResult. A null value leaves listData empty and clears the
                // rows on screen. This reply does not cancel the loading indicator; initGroup's
                // reply does.
                List value = (List) baseResult.getValue();
                listData.clear();
                if (value != null) {
                    listData.addAll(value);
                }
                commonAdapter.notifyDataSetChanged();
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


    private void initGroup() {
        getData(getDataLayer().getmPurchaseMedicineDataSource().findGrouping(UserUtil.getUserId(mActivity), ""), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();
                listGroup.clear();
                // A null or empty reply leaves listGroup empty, so stale groups are never kept.
                List value = (List) baseResult.getValue();
                if (value != null && value.size() > 0) {
                    listGroup.addAll(value);
                }
                // Runs each time the groups are replaced, after listGroup is refilled and before
                // headAdapter is notified.
                ConfigUtils.setListViewHeight(ls_group);
                headAdapter.notifyDataSetChanged();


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
