/*
 * Logs in or registers with a phone number and an SMS code. Tapping tv_code checks the number,
 * starts a 60-second countdown held in time and requests a code; onDestroy cancels the countdown.
 * Tapping tv_register checks the fields, then runs fastLoginByUserType, saves the token, calls
 * loginInfo, builds and saves a UserInfoBean and routes on its verify status.
 */
package com.caldenex.westernmedicine.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.result.LoginInfoResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

/**
 * The first tab of LoginActivity: log in, or register, with a code sent by SMS, as a doctor or a
 * pharmacist; then the same profile fetch and routing as LoginFragment. 密码登录 opens LoginFragment.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener {
    private EditText edPhone;
    private EditText edCode;
    private TextView tvCode;
    private RadioButton rbPharmacist;
    private CheckBox rbAgree;
    /**
     * Non-null only while the countdown runs, and that is what stops another code request until it
     * ends.
     */
    private CountDownTimer time;

    @Override
    protected int getLayoutId() {
        return R.layout.register_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        edPhone = mRootView.findViewById(R.id.ed_phone);
        edCode = mRootView.findViewById(R.id.ed_code);
        tvCode = mRootView.findViewById(R.id.tv_code);
        rbPharmacist = mRootView.findViewById(R.id.rb_pharmacist);
        rbAgree = mRootView.findViewById(R.id.rb_register_agree);
        tvCode.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_register).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_to_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read once for all three buttons, although tv_to_login does not use it.
        String phone = edPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_code:
                // Only the code request checks the number's format; register only checks that it
                // is non-empty.
                if (!ConfigUtils.isPhone(phone)) {
                    ToastUtil.showToast(mActivity, "请填写正确手机号");
                } else if (time == null) {
                    // One code a minute: the label counts down, then the code may be asked again.
                    time = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division drops the remainder, so 45500 ms left shows as 45.
                            tvCode.setText("已发送(" + millisUntilFinished / 1000 + "秒)");
                        }

                        @Override
                        public void onFinish() {
                            // Clearing the field lets the next tap create a new timer and send
                            // another code.
                            time = null;
                            tvCode.setText("发送验证码");
                        }
                    }.start();
                    // The request goes out after the countdown starts, and a failed send does not
                    // stop it; Listener's empty onSuccess does nothing on success.
                    getData(getDataLayer().getUserDataSource().getDynamicCode(phone, CommonConfig.VALID_LOGIN), new Listener<Object>());
                }
                break;
            case R.id.tv_register:
                // Checks run in order (phone, code, agreement), and only the first failure shows a
                // message.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(mActivity, "请填写电话");
                } else if (TextUtils.isEmpty(edCode.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写验证码");
                } else if (!rbAgree.isChecked()) {
                    ToastUtil.showToast(mActivity, "请勾选协议");
                } else {
                    login(phone, edCode.getText().toString());
                }
                break;
            case R.id.tv_to_login:
                ((LoginActivity) mActivity).toRlLogin();
                break;
        }
    }

    private void login(final String phone, String code) {
        // The dialog stays open across both requests; it closes in loginInfo's success or in
        // either request's error.
        LoadingUtils.show(mActivity);
        // If the pharmacist button is not checked, the login is made as a doctor.
        String type = rbPharmacist.isChecked() ? CommonConfig.PHARMACIST : CommonConfig.DOCTOR;
        // The device's JPush registration ID is sent along with the phone, the code and the
        // account type.
        getData(getDataLayer().getUserDataSource().fastLoginByUserType(phone, code, JPushInterface.getRegistrationID(mActivity), type), new Listener<TokenUser>() {
            @Override
            public void onSuccess(BaseResult<TokenUser> result) {
                UserUtil.saveToken(mActivity, result.getData());
                // loginInfo starts only after the token has been saved, and the dialog stays open
                // meanwhile.
                loginInfo(phone);
            }
        });
    }

    private void loginInfo(final String phone) {
        getData(getDataLayer().getUserDataSource().loginInfo(), new Listener<LoginInfoResult>() {
            @Override
            public void onSuccess(BaseResult<LoginInfoResult> result) {
                LoadingUtils.cancel();
                LoginInfoResult info = result.getData();
                UserInfoBean user = new UserInfoBean();
                // The doctor and user parts are each optional. Without a doctor, the verify status
                // stays empty, which sends the user to RegisterInfometionActivity.
                if (info.getDoctor() != null) {
                    user.setVerifyStatus(info.getDoctor().getVerifyStatus());
                    user.setImPwd(info.getDoctor().getImPwd());
                    user.setUserId(info.getDoctor().getDoctorId());
                }
                if (info.getUser() != null) {
                    user.setAccountType(info.getUser().getAccountType());
                }
                user.setPhone(phone);
                // The login phone is saved, stored user data is cleared, and then the new user is
                // saved, in that order.
                UserUtil.savaLoginPhone(mActivity, phone);
                UserUtil.clear(mActivity);
                UserUtil.save(mActivity, user);
                // An empty or null verify status opens RegisterInfometionActivity; any other value
                // opens MainActivity.
                startActivity(new Intent(mActivity, TextUtils.isEmpty(user.getVerifyStatus()) ? RegisterInfometionActivity.class : MainActivity.class));
                // Finishing the login screen keeps Back from returning to it.
                mActivity.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to tvCode after the fragment is gone.
        if (time != null) {
            time.cancel();
        }
    }

    /** Both failures only close the loading dialog; getData has shown the server's message. */
    private static class Listener<T> implements onNetworkObjListener<T> {
        /**
         * Empty by default; login and loginInfo override it with the next step.
         */
        @Override
        public void onSuccess(BaseResult<T> result) {
        }

        @Override
        public void onError(Throwable e) {
            LoadingUtils.cancel();
        }

        @Override
        public void onError() {
            LoadingUtils.cancel();
        }
    }
}
