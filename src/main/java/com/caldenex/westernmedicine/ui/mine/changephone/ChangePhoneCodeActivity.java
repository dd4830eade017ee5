/*
 * Final step of the phone-number change: the user enters a new number, requests a verification
 * code for it and submits the code. A 60-second TimeCount countdown on the send button, together
 * with the isStart flag, blocks repeat code requests until it ends. On success, changePhone writes
 * the new number into the stored profile, opens ChangePhoneSureActivity and closes this screen. On
 * failure only the loading dialog goes away.
 */
package com.caldenex.westernmedicine.ui.mine.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ChangePhoneCodeActivity extends BaseActivity {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.rd_code)
    EditText rdCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * True from the moment a code is requested until the countdown finishes; while it is true,
     * further taps on the send button do nothing.
     */
    private boolean isStart = false;
    /**
     * Replaced by a new countdown on each accepted code request and cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_phonecode_layout;
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The number must be non-empty and pass ConfigUtils.isPhone before anything
                // starts, and each failure shows its own toast.
                if (tvPhone.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写手机号");
                } else if (!ConfigUtils.isPhone(tvPhone.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写正确手机号");
                } else {
                    if (!isStart) {
                        // The button is greyed, the flag set and the countdown started before the
                        // request is sent, independent of its result, so a failed request still
                        // locks the button for the full minute.
                        tvCode.setTextColor(getResources().getColor(R.color.text_hit));
                        isStart = true;
                        // 60 * 1000 ms in total, with a tick every 1000 ms.
                        time = new TimeCount(60 * 1000, 1000);
                        time.start();
                        getCode(tvPhone.getText().toString());
                    }
                }

                break;
            case R.id.tv_next:
                // Here the number is only checked for emptiness, and the code must be at least six
                // characters; longer codes still pass through to the server.
                if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写电话");
                } else if (rdCode.getText().toString().length() < 6) {
                    ToastUtil.showToast(mActivity, "请填写验证码");
                } else {
                    changePhone();
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button of a destroyed screen; time is
        // null if no code was ever requested.
        if(time!=null) {
            time.cancel();
        }
    }

    private void getCode(String phone) {
        // The callbacks are empty, so the countdown runs on whatever the server replies.
        getData(getDataLayer().getUserDataSource().getDynamicCode(phone, CommonConfig.VALID_PHONE_CHANGE), new onNetworkObjListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(BaseResult baseResult) {

            }
        });
    }

    /**
     * An inner class, so its callbacks can reach tvCode and isStart directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing the flag here is what re-enables the send button.
            isStart = false;
            tvCode.setText("发送验证码");
            tvCode.setTextColor(getResources().getColor(R.color.text_black));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 59,400 ms left the label shows 59 seconds.
            tvCode.setText("已发送(" + millisUntilFinished / 1000 + "秒)");
        }
    }

    //更换手机号
    private void changePhone(){
        LoadingUtils.show(mActivity);
        // Sends the user id, the typed code, the current number from the stored profile as the old
        // number, and the typed field as the new number.
        getData(getDataLayer().getUserDataSource().changePhone(UserUtil.getUserId(mActivity),rdCode.getText().toString(),
                UserUtil.get(mActivity).getPhone(),tvPhone.getText().toString()), new onNetworkObjListener() {
            @Override
            public void onError() {
                LoadingUtils.cancel();
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();
                UserInfoBean infoBean = UserUtil.get(mActivity);
                // The stored profile is updated so that screens reading the phone from UserUtil,
                // such as the settings screen on resume, show the new number.
                infoBean.setPhone(tvPhone.getText().toString());
                UserUtil.save(mActivity,infoBean);
                Intent intent = new Intent(mActivity,ChangePhoneSureActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
