/*
 * Resets a forgotten password in two taps. The send-code tap asks the server to text a code to the
 * phone, then blocks repeat requests with a 60-second countdown on the label. The confirm tap
 * checks the fields locally, then has the server check the code, and only if that passes sends the
 * new password for the phone. Both server steps use the CommonConfig.VALID_PWD_FORGET purpose. The
 * timer is the only state kept between taps, and it is cancelled when the screen is destroyed.
 */
package com.caldenex.westernmedicine.ui.login.forget;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;

/**
 * Forgotten password: a code is sent to the phone (extra "data" fills it in), checked by the server,
 * then the new password is set for that phone.
 */
public class ForgetPassCodeActivity extends BaseActivity implements View.OnClickListener {
    private EditText tvPhone;
    private EditText rdCode;
    private EditText edPassword;
    private TextView tvCode;
    /**
     * Non-null exactly while a countdown runs; onFinish sets it back to null, and that is what
     * lets the next send-code tap start a new one.
     */
    private CountDownTimer time;

    @Override
    protected int getLayoutId() {
        return R.layout.forget_pass_code_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tvPhone = findViewById(R.id.tv_phone);
        rdCode = findViewById(R.id.rd_code);
        edPassword = findViewById(R.id.ed_password);
        tvCode = findViewById(R.id.tv_code);
        // The number is only a prefill and stays editable, so each tap reads it again from the
        // field.
        tvPhone.setText(getIntent().getStringExtra(CommonConfig.DATA));
        tvCode.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Final so the nested callbacks send the same number that was checked here.
        final String phone = tvPhone.getText().toString();
        if (view.getId() == R.id.tv_code) {
            if (!ConfigUtils.isPhone(phone)) {
                ToastUtil.showToast(mActivity, "请填写正确手机号");
            } else if (time == null) {
                // One code a minute: the label counts down, then the code may be asked again.
                time = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division floors, so 41,600 ms left shows 41 seconds.
                        tvCode.setText("已发送(" + millisUntilFinished / 1000 + "秒)");
                    }

                    @Override
                    public void onFinish() {
                        time = null;
                        tvCode.setText("发送验证码");
                    }
                }.start();
                // The timer starts before the request, so even a failed send blocks a retry until
                // the minute ends; the plain Listener ignores success.
                getData(getDataLayer().getUserDataSource().getDynamicCode(phone, CommonConfig.VALID_PWD_FORGET), new Listener());
            }
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(mActivity, "请填写电话");
        } else if (TextUtils.isEmpty(rdCode.getText().toString())) {
            ToastUtil.showToast(mActivity, "请填写验证码");
        } else if (!ConfigUtils.isPass(edPassword.getText().toString())) {
            ToastUtil.showToast(mActivity, "请输入由数字、大小写字母组成的8-16位密码");
        } else {
            // The dialog stays up across both requests; the second request's success closes it, or
            // either request's failure through Listener.
            LoadingUtils.show(mActivity);
            getData(getDataLayer().getUserDataSource().checkDynamicCode(phone, rdCode.getText().toString(), CommonConfig.VALID_PWD_FORGET), new Listener() {
                @Override
                public void onSuccess(BaseResult result) {
                    // Runs only after the server accepts the code, and the password is read from
                    // the field again at this point.
                    getData(getDataLayer().getUserDataSource().forgetPassword(edPassword.getText().toString(), phone), new Listener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            LoadingUtils.cancel();
                            ToastUtil.showToast(mActivity, "密码修改成功");
                            finish();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            // Stops onTick from writing to the label once the screen is gone.
            time.cancel();
        }
    }

    /** Both failures only close the loading dialog; getData has shown the server's message. */
    private static class Listener implements onNetworkObjListener {
        /**
         * The code request needs no action on success; the confirm chain overrides this.
         */
        @Override
        public void onSuccess(BaseResult result) {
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
