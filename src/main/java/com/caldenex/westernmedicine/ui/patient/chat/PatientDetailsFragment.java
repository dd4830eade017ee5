/*
 * Shows a patient's profile header and lets a doctor edit a remark, put the patient in a group,
 * and switch between two child panels. afterCreate reads the patient id from the host activity's
 * intent, starts the consulting-order request that fills the header, and shows the personal panel.
 * Clicks arrive through onViewClicked, which sends them to the remark dialog, the panel switcher
 * or the grouping flow. Network calls go through getData with a listener whose callbacks cancel
 * the loading indicator. The patient id field is used by every request about this patient, so it
 * must be set before any of them runs.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindGroupingResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PatientDetailsFragment extends BaseFragment {
    @BindView(R.id.mine_v_userimg)
    CircleImageView mineVUserimg;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.iv_doctor_sex)
    TextView ivDoctorSex;
    @BindView(R.id.tv_doctor_age)
    TextView tvDoctorAge;
    @BindView(R.id.rl_up_nikename)
    RelativeLayout rlUpNikename;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.tv_medical_record)
    TextView tvMedicalRecord;
    @BindView(R.id.rl_medical_record)
    RelativeLayout rlMedicalRecord;
    @BindView(R.id.patient_frameLayout)
    FrameLayout patientFrameLayout;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rl_grouping)
    RelativeLayout rlGrouping;
    public QueryConsultingOrderResult info;
    /**
     * Child fragment now shown in the frame; switchContent compares against it to skip showing the
     * same panel again.
     */
    private Fragment mCurrentFragment;
    /**
     * Patient id taken from the intent extra "userId"; sent with the remark, grouping and
     * consulting-order requests.
     */
    private String id;
    /**
     * The doctor's groups, cached after the first successful fetch so later taps on the grouping
     * row open the picker without another request; stays empty if the server returns none, so the
     * next tap queries again.
     */
    List<FindGroupingResult> groupList = new ArrayList<>();

    /**
     * Maps each child panel to the tag it is registered under in the child FragmentManager and to
     * the class created by reflection the first time it is shown; the tag is the class's simple
     * name, so each class is added to the frame at most once.
     */
    private enum FragmentTab {
        PersonalFragment(PersonalFragment.class.getSimpleName(), PersonalFragment.class),

        MedicalRecordFragment(MedicalRecordFragment.class.getSimpleName(), MedicalRecordFragment.class),

        ;
        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Read before the request below because queryConsultingOrder sends this id.
        id = mActivity.getIntent().getStringExtra("userId");
        queryConsultingOrder();
        switchContent(FragmentTab.PersonalFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patient_details_fragment_layout;
    }


    /**
     * One handler for the four clickable rows; the clicked view's id picks the branch.
     */
    @OnClick({R.id.rl_up_nikename, R.id.rl_personal, R.id.rl_medical_record,R.id.rl_grouping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_up_nikename:
                new DialogUtils.Builder(mActivity)
                        .setdialogEnum(DialogUtils.DialogEnum.INPUT)
                        .setTitle("备注")
                        .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String remark) {
                               // Only remarks shorter than 20 characters are sent: a 19-character
                               // remark goes to the server, while a 20-character one only shows a
                               // toast and the input is dropped.
                               if (remark.length()<20){
                                   updatePatientRemarkById(remark);
                               }else {
                                   ToastUtil.showToast(mActivity,"备注不能超过20");
                               }

                            }

                            @Override
                            public void OncancelLinstener(String msg) {

                            }
                        }).build().show();
                break;
            // Each tab branch switches the panel and then restyles both tabs, giving the selected
            // one the theme text colour and white top background and setting the other to gray
            // text on the page background.
            case R.id.rl_personal:
                switchContent(FragmentTab.PersonalFragment);
                tvPersonal.setTextColor(getResources().getColor(R.color.green_theme));
                tvMedicalRecord.setTextColor(getResources().getColor(R.color.text_gray));
                rlMedicalRecord.setBackground(getResources().getDrawable(R.color.bg_color));
                rlPersonal.setBackground(getResources().getDrawable(R.drawable.button_white_top));
                break;
            case R.id.rl_medical_record:
                switchContent(FragmentTab.MedicalRecordFragment);
                tvPersonal.setTextColor(getResources().getColor(R.color.text_gray));
                tvMedicalRecord.setTextColor(getResources().getColor(R.color.green_theme));
                rlMedicalRecord.setBackground(getResources().getDrawable(R.drawable.button_white_top));
                rlPersonal.setBackground(getResources().getDrawable(R.color.bg_color));
                break;
            case R.id.rl_grouping:
            // The first tap fetches the groups, and the fetch callback opens the picker itself;
            // once groupList holds entries, the picker opens straight from the cache.
            if ( groupList.size()>0){
                dealGroup();
            }else {
                //查询分组
                findDoctorGroupList();
            }
                break;
        }
    }

    /**
     * Looks up the panel by its tag in the child FragmentManager so each panel is created once.
     * Example: the first tap on medical record finds no fragment, creates one by reflection and
     * adds it to the frame under its tag; a second tap on the same tab finds it, sees it is
     * already current and returns before any transaction is committed.
     */
    private void switchContent(FragmentTab fragmentTab) {
        FragmentManager fm = getChildFragmentManager();
        Fragment to = fm.findFragmentByTag(fragmentTab.getTag());
        FragmentTransaction transaction = fm.beginTransaction();

        if (to == null) {
            try {
                // Creation by reflection needs a public no-argument constructor on the panel
                // class.
                to = (Fragment) fragmentTab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.patient_frameLayout, to, fragmentTab.getTag());
        } else {
            if (mCurrentFragment == to) {
                return;
            }
        }
        transaction.show(to);
        transaction.commit();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        mCurrentFragment = to;
    }



    /**
     * Sends the new remark for this patient; on success the label is built from the text entered
     * here, so the response body is not read.
     */
    private void updatePatientRemarkById(final String req) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().updatePatientRemarkById(id,req), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();
                tvNikeName.setText("备注:"+req);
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

    private void findDoctorGroupList() {
        LoadingUtils.show(mActivity);
        // Queries the groups of the logged-in doctor, passing the literal argument "other".
        getData(getDataLayer().getmPurchaseMedicineDataSource().findGrouping(UserUtil.getUserId(mActivity), "other"),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        LoadingUtils.cancel();
                        // The group list is read with getValue, while the other calls here read
                        // getData; an empty or missing list leaves groupList empty and opens no
                        // picker.
                        List<FindGroupingResult> find = (List<FindGroupingResult>) baseResult.getValue();
                                            if (find != null && find.size() > 0) {
                                                groupList.addAll(find);
                                                dealGroup();
                                            }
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

    private void dealGroup(){

        // Names are added in groupList order, so the position the dropdown reports indexes the
        // matching group below.
        List<String> listString = new ArrayList<>();

        for (int i = 0;i<groupList.size();i++){
            listString.add(groupList.get(i).getGroupName());
        }

        new DialogUtils.Builder(mActivity)
                .setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                .setListString(listString)
                .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                    @Override
                    public void OnItemString(String str, int position) {
                        // The group label is set at once, without waiting for the server to
                        // confirm the assignment.
                        addPatientToGroup(groupList.get(position).getId());//加入分组
                        tvGroupName.setText(groupList.get(position).getGroupName());

                    }
                }).build().show();
    }

    /**
     * Puts this patient into groupID under the logged-in doctor; the success callback does
     * nothing, so the screen keeps the label dealGroup set.
     */
    private void addPatientToGroup(String groupID){
        getData(getDataLayer().getmPurchaseMedicineDataSource().addPatientToGroup(UserUtil.getUserId(mActivity),groupID,id), new onNetworkObjListener() {

            @Override
            public void onSuccess(BaseResult baseResult) {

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


    /**
     * Fills the header from the patient's consulting order for the logged-in doctor; fields are
     * set one by one, so a missing name or remark keeps the text already shown.
     */
    public void queryConsultingOrder() {
        LoadingUtils.show(mActivity);
          getData(getDataLayer().getUserDataSource().queryConsultingOrder(UserUtil.getUserId(mActivity), id), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();
                QueryConsultingOrderResult followUpResult = (QueryConsultingOrderResult) baseResult.getData();
                if (followUpResult != null) {
                    if (followUpResult.getPatientName() != null) {
                        tvDoctorName.setText(followUpResult.getPatientName());
                    }
                    tvDoctorAge.setText(followUpResult.getPatientAge() + "岁");
                    // Only the exact string "male" selects the first label; any other value,
                    // including null or a different case, shows the second.
                    if ("male".equals(followUpResult.getPatientSex())) {
                        ivDoctorSex.setText("男");
                    } else {
                        ivDoctorSex.setText("女");
                    }
                    GlideUtils.loadCircleImage(mActivity, followUpResult.getHeadPicUrl(), mineVUserimg, R.drawable.common_userimg);

                    // A null remark leaves the label untouched, so a remark set earlier on screen
                    // is not cleared.
                    if (followUpResult.getRemark() != null ){
                        tvNikeName.setText("备注:"+followUpResult.getRemark());
                    }
                }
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
