/*
 * Builds the personal-center tab: a header with the doctor's profile, verification state and
 * income figures, plus rows that open the settings and management screens. Each onResume fetches
 * the finance figures and the doctor info through the user data source. As a result, changes made
 * on screens opened from here show when the user returns. The verification status string from
 * getDoctorInfo selects one of four header states. System settings is opened for a result, and
 * RESULT_OK under request code 1 sends the user to login and finishes the host activity.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.DoctorFinanceInfoResult;
import com.caldenex.westernmedicine.bean.result.GetDoctorInfoResult;
import com.caldenex.westernmedicine.ui.login.LoginActivity;
import com.caldenex.westernmedicine.ui.mine.personal.EditPersonalInformationActivity;
import com.caldenex.westernmedicine.ui.mine.personal.PersonalInformationActivity;
import com.caldenex.westernmedicine.ui.mine.service.ServiceTypeListActivity;
import com.caldenex.westernmedicine.ui.mine.wallet.MyWalletActivity;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment {

    /**
     * Avatar. Tapping it opens the same edit screen as the personal information row, and
     * getDoctorInfo loads the image into it.
     */
    @BindView(R.id.mine_v_userimg)
    CircleImageView mineVUserimg;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_department)
    TextView tvDoctorDepartment;
    @BindView(R.id.tv_doctor_position)
    TextView tvDoctorPosition;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Income figures filled by doctorFinanceInfo from getTotal, getDiagnosis and getThisMonth, in
     * that order.
     */
    @BindView(R.id.tv_orderin)
    TextView tvOrderin;
    @BindView(R.id.tv_prescriptionin)
    TextView tvPrescriptionin;
    @BindView(R.id.tv_monthin)
    TextView tvMonthin;
    /**
     * Status icon, replaced in each branch of the verification check in getDoctorInfo.
     */
    @BindView(R.id.iv_auditsuccess)
    ImageView ivAuditsuccess;
    /**
     * Two-line status text; the top line's colour changes only for waitReview.
     */
    @BindView(R.id.tv_verifystatus_top)
    TextView tvVerifystatusTop;
    @BindView(R.id.tv_verifystatus_boot)
    TextView tvVerifystatusBoot;
    /**
     * Action button below the status text. Its label changes per status (查看详情, 修改材料, 去提交), but
     * every tap opens PersonalInformationActivity. It stays hidden while the status is waitReview.
     */
    @BindView(R.id.tv_to_personal)
    TextView tvToPersonal;
    @BindView(R.id.ll_order_income)
    LinearLayout llOrderIncome;
    @BindView(R.id.ll_prescribe_income)
    LinearLayout llPrescribeIncome;
    @BindView(R.id.l_month_income)
    LinearLayout lMonthIncome;
    /**
     * Extra status image, shown only in the waitReview branch.
     */
    @BindView(R.id.iv_verifystatus_other)
    ImageView ivVerifystatusOther;
    @BindView(R.id.rl_personal_information)
    RelativeLayout rlPersonalInformation;
    @BindView(R.id.rl_common_phrases)
    RelativeLayout rlCommonPhrases;
    @BindView(R.id.rl_point_management)
    RelativeLayout rlPointManagement;
    @BindView(R.id.rl_prescription_records)
    RelativeLayout rlPrescriptionRecords;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_system_settings)
    RelativeLayout rlSystemSettings;
    @BindView(R.id.rl_service_settings)
    RelativeLayout rlServiceSettings;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.mine_v_userimg, R.id.rl_personal_information, R.id.ll_order_income, R.id.ll_prescribe_income, R.id.l_month_income,
            R.id.rl_common_phrases, R.id.rl_point_management, R.id.rl_prescription_records, R.id.rl_service_settings,
            R.id.rl_wallet, R.id.rl_system_settings, R.id.tv_to_personal})
    public void onViewClicked(View view) {
        // The avatar and the personal information row share one case, and only system settings is
        // started for a result.
        switch (view.getId()) {
            case R.id.mine_v_userimg:
            case R.id.rl_personal_information:
                startActivity(new Intent(mActivity, EditPersonalInformationActivity.class));
                break;
            case R.id.tv_to_personal:
                startActivity(new Intent(mActivity, PersonalInformationActivity.class));
                break;
            case R.id.rl_common_phrases:
                startActivity(new Intent(mActivity, CommonPhrasesActivity.class));
                break;
            case R.id.rl_point_management:
                startActivity(new Intent(mActivity, PointManagementActivity.class));
                break;
            case R.id.rl_prescription_records:
                startActivity(new Intent(mActivity, PrescriptionRecordsActivity.class));
                break;
            case R.id.rl_wallet:
                startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.rl_service_settings:
                startActivity(new Intent(mActivity, ServiceTypeListActivity.class));
                break;
            case R.id.rl_system_settings:
                // Request code 1 is the value onActivityResult checks before sending the user to
                // login.
                Intent intent = new Intent(mActivity, SystemSettingActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 退出登录 in system settings returns RESULT_OK: the login screen shows and the tab screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored and leaves this screen as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            // Finishing the host activity removes the tab screen from the back stack, so pressing
            // back on the login screen does not return here.
            mActivity.finish();
        }
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, not only on creation, so the figures and profile
        // refresh after returning from any screen opened here.
        super.onResume();
        doctorFinanceInfo();
        getDoctorInfo();
    }


    /**
     * Fills the three income texts. Errors are ignored, so the previous figures stay on screen.
     */
    private void doctorFinanceInfo() {
        getData(getDataLayer().getUserDataSource().doctorFinanceInfo(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult o) {
                DoctorFinanceInfoResult data = (DoctorFinanceInfoResult) o.getData();
                if (data != null) {
                    // Concatenating with "" turns the value into text, so setText receives a
                    // string and never treats a number as a resource id.
                    tvOrderin.setText("" + data.getTotal());
                    tvPrescriptionin.setText("" + data.getDiagnosis());
                    tvMonthin.setText("" + data.getThisMonth());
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

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_layout;
    }


    /**
     * Fills the header from the doctor record. Null text fields keep whatever the views showed
     * before, and errors leave the header unchanged.
     */
    private void getDoctorInfo() {
        getData(getDataLayer().getUserDataSource().getDoctorInfo(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult o) {
                GetDoctorInfoResult getDoctorInfoResult = (GetDoctorInfoResult) o.getData();
                if (getDoctorInfoResult != null) {
                    if (getDoctorInfoResult.getName() != null) {
                        tvDoctorName.setText(getDoctorInfoResult.getName());
                    }
                    if (getDoctorInfoResult.getDeptName() != null) {
                        tvDoctorDepartment.setText(getDoctorInfoResult.getDeptName());
                    }
                    if (getDoctorInfoResult.getPosition() != null) {
                        tvDoctorPosition.setText(getDoctorInfoResult.getPosition());
                    }
                    if (getDoctorInfoResult.getHospitalName() != null) {
                        tvAddress.setText(getDoctorInfoResult.getHospitalName());
                    }
                    // Loads the avatar from getHead as a circle, passing R.drawable.common_userimg
                    // to GlideUtils along with the URL.
                    GlideUtils.loadCircleImage(mActivity, getDoctorInfoResult.getHead(), mineVUserimg, R.drawable.common_userimg);
                    // Both views are hidden first so that each branch turns on only what it needs.
                    // Without this, a view shown for an earlier status would stay visible after
                    // the status changes.
                    ivVerifystatusOther.setVisibility(View.GONE);
                    tvToPersonal.setVisibility(View.GONE);
                    // equals is called on the constant, so a null status does not throw and lands
                    // in the final branch.
                    if ("auditSuccess".equals(getDoctorInfoResult.getVerifyStatus())) {
                        tvVerifystatusTop.setText("资质审核通过");
                        tvVerifystatusTop.setTextColor(getResources().getColor(R.color.text_black));
                        tvVerifystatusBoot.setText("开通服务获取阳光收入");
                        tvVerifystatusBoot.setTextColor(getResources().getColor(R.color.text_gray));
                        tvToPersonal.setText("查看详情");
                        tvToPersonal.setTextColor(getResources().getColor(R.color.green_theme));
                        tvToPersonal.setBackground(getResources().getDrawable(R.drawable.common_big_radius_blue_line));
                        tvToPersonal.setVisibility(View.VISIBLE);
                        ivAuditsuccess.setImageDrawable(getResources().getDrawable(R.drawable.auditsuccess_icon));
                    } else if ("auditFailure".equals(getDoctorInfoResult.getVerifyStatus())) {
                        tvVerifystatusTop.setText("资质尚认证失败");
                        tvVerifystatusTop.setTextColor(getResources().getColor(R.color.text_black));
                        tvVerifystatusBoot.setText("资质审核中请耐心等待");
                        tvVerifystatusBoot.setTextColor(getResources().getColor(R.color.text_gray));
                        tvToPersonal.setText("修改材料");
                        tvToPersonal.setTextColor(getResources().getColor(R.color.green_theme));
                        tvToPersonal.setBackground(getResources().getDrawable(R.drawable.common_big_radius_blue_line));
                        tvToPersonal.setVisibility(View.VISIBLE);
                        ivAuditsuccess.setImageDrawable(getResources().getDrawable(R.drawable.mine_audit_failure_icon));
                    } else if ("waitReview".equals(getDoctorInfoResult.getVerifyStatus())) {
                        tvVerifystatusTop.setText("资质待审核");
                        tvVerifystatusTop.setTextColor(getResources().getColor(R.color.text_yeelow));
                        tvVerifystatusBoot.setText("为保障您的使用请提交认证资料");
                        tvVerifystatusBoot.setTextColor(getResources().getColor(R.color.text_gray));
                        ivVerifystatusOther.setVisibility(View.VISIBLE);
                        ivAuditsuccess.setImageDrawable(getResources().getDrawable(R.drawable.mine_wait_review_icon));
                    } else {
                        tvVerifystatusTop.setText("资质尚未认证");
                        tvVerifystatusTop.setTextColor(getResources().getColor(R.color.text_black));
                        tvVerifystatusBoot.setText("为保障您的使用请提交认证资料");
                        tvVerifystatusBoot.setTextColor(getResources().getColor(R.color.text_gray));
                        tvToPersonal.setText("去提交");
                        tvToPersonal.setTextColor(getResources().getColor(R.color.green_theme));
                        tvToPersonal.setBackground(getResources().getDrawable(R.drawable.common_big_radius_blue_line));
                        tvToPersonal.setVisibility(View.VISIBLE);
                        ivAuditsuccess.setImageDrawable(getResources().getDrawable(R.drawable.mine_waittransfer_icon));
                    }
                }

            }

            // Failures are dropped, and the header keeps its last values.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
