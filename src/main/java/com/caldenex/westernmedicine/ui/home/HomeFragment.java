/*
 * Shows the home screen for a doctor or pharmacist: a header with profile figures, role-specific
 * shortcuts and a rotating list of help requests, placed above a conversation-list child fragment.
 * afterCreate builds the child fragment and the header, then afterCreate and onResume both load
 * the doctor profile and, for the "doctor" account type, the help-request list, so the header is
 * reloaded whenever the fragment resumes. The profile response fills the header, copies fields
 * into the stored user info, registers the chat profile provider and sets isAuditSuccess and
 * netSignStatus. toAuditSuccess reads those two fields to decide whether a shortcut tap opens its
 * screen or shows a toast or dialog instead.
 */
package com.caldenex.westernmedicine.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.result.FindScrollListResult;
import com.caldenex.westernmedicine.bean.result.GetDoctorInfoResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.ConversationListFragment;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.ui.home.commondurg.CommonDrugsListActivity;
import com.caldenex.westernmedicine.ui.home.grab.GrabSheetListActivity;
import com.caldenex.westernmedicine.ui.home.pharmacist.PharmacistPrescriptionListActivity;
import com.caldenex.westernmedicine.ui.home.prescription.PrescriptionActivity;
import com.caldenex.westernmedicine.ui.mine.personal.PersonalInformationActivity;
import com.caldenex.westernmedicine.ui.mine.service.ServiceTypeListActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.MyWalletActivity;
import com.caldenex.westernmedicine.ui.patient.after.AfterDiagnosisActivity;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Holds the ConversationListFragment added in afterCreate; it is the only field bound by
     * annotation, and the header fields are looked up by hand in headViewDeal.
     */
    @BindView(R.id.container)
    FrameLayout container;
    CircleImageView mineVUserimg;
    TextView tvUserName;
    TextView tvUserPosition;
    TextView tvPatientCount;
    TextView tvDiagnosisCount;
    TextView tvAllPrice;
    private ImageView ivStatus;
    private TextView tv_help_numbe;
    private LinearLayout ll_adv;
    private TextView tv_adv;
    private ViewFlipper viewFlipper;
    private View headView;
    /**
     * Last profile returned by getDoctorInfo; null until the first successful load with data, and
     * passed to InviteUserActivity once set.
     */
    private GetDoctorInfoResult getDoctorInfoResult;
    /**
     * Verification status copied from the profile; null until getDoctorInfo succeeds with data, so
     * until then every toAuditSuccess call reaches its final dialog.
     */
    private String isAuditSuccess;

    /**
     * Set to "verified" in the same step that sets isAuditSuccess after a profile loads; null
     * before that.
     */
    private String netSignStatus;
    TextView tvUserDpname;
    TextView tv_address;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Inflated with no parent, so it can be handed to the conversation list instead of being
        // attached to this fragment's own layout.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.home_headview, null);
        ConversationListFragment fragment = new ConversationListFragment();
        // headViewDeal later looks up views in this same headView object, so the fields it sets
        // point at the views the list actually shows.
        fragment.addHeadView(headView);
        getChildFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        //会话列表item点击事件
        fragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {

            @Override
            public void onListItemClicked(EMConversation conversation) {
                Intent i = new Intent(mActivity, PatientChatActivity.class);
                i.putExtra("userId", conversation.conversationId());
                startActivity(i);
            }
        });
        // Must run before the ll_adv lines below: ll_adv and the other header fields are only
        // assigned inside headViewDeal, so calling it later would dereference null.
        headViewDeal();
        // Only the "doctor" account type loads the help-request list and shows its strip; for any
        // other type the strip is hidden and no request is made.
        if ("doctor".equals(UserUtil.get(mActivity).getAccountType())) {
            findGrabSheetList();
            ll_adv.setVisibility(View.VISIBLE);
        } else {
            ll_adv.setVisibility(View.GONE);
        }
        getDoctorInfo();
    }

    /**
     * Binds the header views to fields by id, chooses which role-specific shortcuts are visible
     * and sets the click handlers. Shortcuts that need verification go through toAuditSuccess,
     * while the patient, report and wallet areas open without that check.
     */
    private void headViewDeal() {

        mineVUserimg = (CircleImageView) headView.findViewById(R.id.mine_v_userimg);
        tvUserName = (TextView) headView.findViewById(R.id.tv_user_name);
        tvUserDpname = (TextView) headView.findViewById(R.id.tv_user_dpname);
        tv_adv = (TextView) headView.findViewById(R.id.tv_adv);
        tv_help_numbe = (TextView) headView.findViewById(R.id.tv_help_numbe);
        tvUserPosition = (TextView) headView.findViewById(R.id.tv_user_position);
        tvPatientCount = (TextView) headView.findViewById(R.id.tv_patient_count);
        tv_address = (TextView) headView.findViewById(R.id.tv_address);
        tvDiagnosisCount = (TextView) headView.findViewById(R.id.tv_diagnosis_count);
        tvAllPrice = (TextView) headView.findViewById(R.id.tv_all_price);
        ll_adv = (LinearLayout) headView.findViewById(R.id.ll_adv);
        viewFlipper = (ViewFlipper) headView.findViewById(R.id.view_flipper);
        ivStatus = (ImageView) headView.findViewById(R.id.iv_status);
        // Pharmacists see the prescription-handling shortcut, and the grab-sheet shortcut becomes
        // INVISIBLE but keeps its space. Other roles see the processing and grab-sheet shortcuts,
        // and the handling shortcut becomes GONE, which frees its space.
        if (CommonConfig.PHARMACIST.equals(UserUtil.get(mActivity).getAccountType())) {
            headView.findViewById(R.id.tv_deal_prescription).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.tv_grab_sheet).setVisibility(View.INVISIBLE);
        } else {
            headView.findViewById(R.id.tv_processing_prescription).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.tv_deal_prescription).setVisibility(View.GONE);
            headView.findViewById(R.id.tv_grab_sheet).setVisibility(View.VISIBLE);

        }
        headView.findViewById(R.id.tv_invite_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAuditSuccess(InviteUserActivity.class);
            }
        });
        headView.findViewById(R.id.tv_consultation_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAuditSuccess(ConsultationServiceActivity.class);
            }
        });
        headView.findViewById(R.id.tv_processing_prescription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAuditSuccess(CommonDrugsListActivity.class);
            }
        });
        headView.findViewById(R.id.tv_prescription_management).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAuditSuccess(PrescriptionActivity.class);
            }
        });
        headView.findViewById(R.id.tv_service_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAuditSuccess(ServiceTypeListActivity.class);
            }
        });

        headView.findViewById(R.id.tv_deal_prescription).setOnClickListener(new View.OnClickListener() {
            //处理处方
            @Override
            public void onClick(View v) {
                toAuditSuccess(PharmacistPrescriptionListActivity.class);
            }
        });
        headView.findViewById(R.id.tv_grab_sheet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAuditSuccess(GrabSheetListActivity.class);
            }
        });
        //     去往患者 ll_to_patient
        headView.findViewById(R.id.ll_to_patient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the hosting activity is MainActivity; any other host throws
                // ClassCastException here. Instead of starting an activity, this checks
                // MainActivity's rbMeassge button.
                MainActivity act = (MainActivity) mActivity;
                act.rbMeassge.setChecked(true);

            }
        });
        //       诊后报告 ll_to_after_diagnosis
        headView.findViewById(R.id.ll_to_after_diagnosis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens directly, without the verification gate the shortcuts above use.
                Intent intent = new Intent(mActivity, AfterDiagnosisActivity.class);
                startActivity(intent);


            }
        });
        //         我的收益  ll_to_wallet
        headView.findViewById(R.id.ll_to_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MyWalletActivity.class);
                startActivity(intent);

            }
        });

    }

    /**
     * Gate for shortcuts that need a verified account, chosen by isAuditSuccess. "auditSuccess"
     * starts target, "waitReview" shows a toast, and "auditFailure" shows a two-button dialog
     * whose positive button opens PersonalInformationActivity. Any other value, including null
     * before the profile loads, shows a prompt dialog whose confirm action opens that same screen.
     * For example, a tap right after the fragment opens, before getDoctorInfo returns, finds null
     * and gets the last dialog.
     */
    private void toAuditSuccess(Class target) {

        if ("auditSuccess".equals(isAuditSuccess)) {
            if ("verified".equals(netSignStatus)) {
                Intent intent = new Intent(mActivity, target);
                // Only the invite screen receives the profile, under the "data" extra, and only if
                // one has loaded; other targets get no extras.
                if (target.equals(InviteUserActivity.class)) {
                    if (getDoctorInfoResult != null) intent.putExtra("data", getDoctorInfoResult);
                }
                startActivity(intent);

            } else {
                ToastUtil.showToast(mActivity, "请稍等!审核中！");
            }

        } else if ("waitReview".equals(isAuditSuccess)) {
            ToastUtil.showToast(mActivity, "请稍等!客服人员正火速给您审核!");
        } else if ("auditFailure".equals(isAuditSuccess)) {
            DialogUtils.Builder builder1 = new DialogUtils.Builder(mActivity);
            builder1.setdialogEnum(DialogUtils.DialogEnum.Butun2).setTitle("资质认证未通过").setcontextText("请修改您的材料重新进行认证")
                    .StringPositive("修改材料")
                    .StringNegative("确定")
                    .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                        @Override
                        public void OnsureLinstener(String ev) {
                            Intent intent = new Intent(mActivity, PersonalInformationActivity.class);
                            startActivity(intent);

                        }

                        // The negative button adds no action of its own.
                        @Override
                        public void OncancelLinstener(String ev) {


                        }
                    }).build().show();

        } else {
            DialogUtils.Builder builder1 = new DialogUtils.Builder(mActivity);
            builder1.setdialogEnum(DialogUtils.DialogEnum.Butun2).setTitle("提示")
                    .setcontextText("  您尚未通过认证，\n请先认证后才可使用服务!\n如有试用需要请联系推荐人!?")
                    .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                        @Override
                        public void OnsureLinstener(String ev) {
                            Intent intent = new Intent(mActivity, PersonalInformationActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void OncancelLinstener(String ev) {
                        }
                    }).build().show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the header and the status used by toAuditSuccess follow the
        // latest server response.
        getDoctorInfo();
        if ("doctor".equals(UserUtil.get(mActivity).getAccountType())) {
            findGrabSheetList();
            ll_adv.setVisibility(View.VISIBLE);
        } else {
            ll_adv.setVisibility(View.GONE);
        }
    }


    private void getDoctorInfo() {
        // Requests the current user's profile by stored user id. Every outcome cancels the loading
        // indicator: success with data, success without data, and both error callbacks.
        getData(getDataLayer().getUserDataSource().getDoctorInfo(UserUtil.getUserId(mActivity)),
                new onNetworkObjListener() {

                    @Override
                    public void onSuccess(BaseResult result) {
                        getDoctorInfoResult = (GetDoctorInfoResult) result.getData();
                        // When the data is null, nothing below runs: the previous header text and
                        // audit state stay as they were, and only the loading indicator is
                        // cancelled.
                        if (getDoctorInfoResult != null) {
                            if (getDoctorInfoResult.getName() != null)
                                tvUserName.setText(getDoctorInfoResult.getName());
                            if (getDoctorInfoResult.getDeptName() != null)
                                tvUserDpname.setText(getDoctorInfoResult.getDeptName());
                            if (getDoctorInfoResult.getPosition() != null)
                                tvUserPosition.setText(getDoctorInfoResult.getPosition());
                            if (getDoctorInfoResult.getHospitalName() != null)
                                tv_address.setText(getDoctorInfoResult.getHospitalName());
                            // Appending to "" turns the counts into strings; an int passed
                            // straight to setText would be read as a string resource id.
                            tvPatientCount.setText(getDoctorInfoResult.getPatients() + "");
                            tvDiagnosisCount.setText(getDoctorInfoResult.getReports() + "");
                            BigDecimal bigDecimal = new BigDecimal(getDoctorInfoResult.getTotal());
                            // Rounds the total half up to two decimals, then prints it as a
                            // double. For example, 2.125 becomes 2.13, while 5 becomes 5.00 as a
                            // BigDecimal but shows as "5.0" because doubleValue drops trailing
                            // zeros.
                            double aD = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvAllPrice.setText(aD + "");

                            // The verified badge appears only for the exact status "auditSuccess".
                            if ("auditSuccess".equals(getDoctorInfoResult.getVerifyStatus())) {
                                ivStatus.setVisibility(View.VISIBLE);
                            } else {
                                ivStatus.setVisibility(View.GONE);
                            }

                            GlideUtils.loadCircleImage(mActivity, getDoctorInfoResult.getHead(),
                                    mineVUserimg, R.drawable.common_userimg);

                            // The stored user info is updated only when the profile has a name.
                            // Each other field is copied only when it is non-null, so missing
                            // fields keep their stored values instead of being cleared, and the
                            // bean is then written back with UserUtil.save.
                            if (getDoctorInfoResult.getName() != null) {
                                UserInfoBean userInfoBean = UserUtil.get(mActivity);
                                if (getDoctorInfoResult.getOpenId() != null)
                                    userInfoBean.setOpenId(getDoctorInfoResult.getOpenId());
                                userInfoBean.setName(getDoctorInfoResult.getName());
                                if (getDoctorInfoResult.getHead() != null)
                                    userInfoBean.setHeadUrl(getDoctorInfoResult.getHead());
                                if (getDoctorInfoResult.getOpenId() != null)
                                    userInfoBean.setOpenId(getDoctorInfoResult.getOpenId());
                                if (getDoctorInfoResult.getIdCard() != null)
                                    userInfoBean.setIdCard(getDoctorInfoResult.getIdCard());
                                if (getDoctorInfoResult.getHospitalId() != null)
                                    userInfoBean.setHospitalId(getDoctorInfoResult.getHospitalId());
                                if (getDoctorInfoResult.getHospitalName() != null)
                                    userInfoBean.setHospitalName(getDoctorInfoResult.getHospitalName());
                                if (getDoctorInfoResult.getDeptId() != null)
                                    userInfoBean.setDeptId(getDoctorInfoResult.getDeptId());
                                if (getDoctorInfoResult.getDeptName() != null)
                                    userInfoBean.setDeptName(getDoctorInfoResult.getDeptName());
                                if (getDoctorInfoResult.getPosition() != null)
                                    userInfoBean.setPosition(getDoctorInfoResult.getPosition());
                                if (getDoctorInfoResult.getGoodAt() != null)
                                    userInfoBean.setGoodAt(getDoctorInfoResult.getGoodAt());
                                if (getDoctorInfoResult.getPhone() != null)
                                    userInfoBean.setPhone(getDoctorInfoResult.getPhone());
                                if (getDoctorInfoResult.getPushMode() != null)
                                    userInfoBean.setPushMode(getDoctorInfoResult.getPushMode());
                                UserUtil.save(mContext, userInfoBean);
                            }

                            // Built after the save above, so the chat user entry reads the name
                            // and avatar just stored.
                            final EaseUser user = new EaseUser(UserUtil.getUserId(mActivity));
                            user.setNickname(UserUtil.get(mActivity).getName());
                            user.setAvatar(UserUtil.get(mActivity).getHeadUrl());
                            EaseUserUtils.setUserInfo(user);

                            // The provider returns the current user's name and avatar when asked
                            // about the current user; other usernames get a plain entry.
                            EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
                                @Override
                                public EaseUser getUser(String username) {
                                    EaseUser user = new EaseUser(username);
                                    if (username != null && username.equals(UserUtil.getUserId(mActivity))) {
                                        user.setNickname(UserUtil.get(mActivity).getName());
                                        user.setAvatar(UserUtil.get(mActivity).getHeadUrl());
                                        EaseUserUtils.setUserInfo(user);
                                    }
                                    return user;
                                }
                            });
                            // Set last, after the header and stored info are updated; from here on
                            // toAuditSuccess acts on the loaded status.
                            isAuditSuccess = getDoctorInfoResult.getVerifyStatus();
                            netSignStatus = "verified";
                        }
                        LoadingUtils.cancel();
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

    /**
     * Loads the current user's help-request list, then refreshes the count text, the tv_adv notice
     * and the flipper. Both error callbacks do nothing, so a failed reload leaves the previous
     * contents in place.
     */
    private void findGrabSheetList() {
        getData(getDataLayer().getmPurchaseMedicineDataSource()
                        .findScrollList(UserUtil.getUserId(mActivity)),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        FindScrollListResult value = (FindScrollListResult) result.getValue();
                        // A null result shows as zero requests rather than leaving the old count
                        // on screen.
                        if (value != null) {
                            tv_help_numbe.setText("当前有" + value.getTotal() + "人正在求助");
                        } else {
                            tv_help_numbe.setText("当前有0人正在求助");
                        }
                        // tv_adv shows when there are no requests, as with a null result or a
                        // total of 0, and is hidden for any other total.
                        if (value == null || value.getTotal() == 0) {
                            tv_adv.setVisibility(View.VISIBLE);
                        } else {
                            tv_adv.setVisibility(View.GONE);
                        }
                        // Cleared before refilling because this runs on every resume; without it
                        // each reload would add another copy of the rows. When the list is null
                        // the flipper stays empty.
                        viewFlipper.removeAllViews();
                        if (value != null && value.getList() != null) {
                            dealFlipper(value.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Adds one inflated row per item, showing the patient name, the disease description and the
     * doctor amount with a text suffix. Each row is tagged with its index, and tapping any row
     * goes through toAuditSuccess to GrabSheetListActivity.
     */
    private void dealFlipper(List<FindScrollListResult.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Inflated with no parent, so the flipper's addView supplies the layout parameters.
            View view = getLayoutInflater().inflate(R.layout.item_flipper, null);

            ((TextView) view.findViewById(R.id.tv_patientname)).setText(list.get(i).getPatientName());
            ((TextView) view.findViewById(R.id.tv_diseasedesc)).setText(list.get(i).getDiseaseDesc());
            ((TextView) view.findViewById(R.id.tv_doctoramount)).setText(list.get(i).getDoctorAmount() + "积分");
            view.setTag(i);
            viewFlipper.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击 去往代抢单列表
                    toAuditSuccess(GrabSheetListActivity.class);
                }
            });
        }

        // Rows change every 3000 ms, which is 3 seconds; with a single row the flipper keeps
        // showing that row.
        viewFlipper.setFlipInterval(3000);
        viewFlipper.startFlipping();
    }
}
