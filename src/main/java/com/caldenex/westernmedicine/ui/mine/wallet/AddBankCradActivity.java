/*
 * Collects a bank card holder's name, card number, bank name, ID number, phone and verification
 * code, and submits them to bind a bank card. The two clickable views both route to onViewClicked,
 * which tells them apart by view id. The send-code button checks the phone number, starts a
 * 60-second TimeCount and requests a code for bank card binding. The isStart flag, shared with
 * TimeCount, blocks new requests until the countdown ends. A successful bind returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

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
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class AddBankCradActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;

    @BindView(R.id.ed_user_name)
    EditText edUserName;

    @BindView(R.id.ed_card_number)
    EditText edCardNumber;

    @BindView(R.id.ed_bank_name)
    EditText edBankName;

    @BindView(R.id.ed_user_number)
    EditText edUserNumber;

    @BindView(R.id.tv_phone)
    EditText tvPhone;

    /**
     * Holds the code the user received after tapping tvCode; the bind branch only checks that it
     * is non-empty.
     */
    @BindView(R.id.rd_code)
    EditText rdCode;

    /**
     * Serves as the send-code button; TimeCount rewrites its text each second and restores its
     * label and colour when the countdown finishes.
     */
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.tv_bind)
    TextView tvBind;

    @Override
    protected int getLayoutId() {
        return R.layout.add_bankcrad_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }


    @OnClick({R.id.tv_bind, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // The else-if chain stops at the first failing field, so each tap shows exactly
                // one toast, checked in this order: name, card, bank, ID present, ID valid, phone,
                // code.
                if (TextUtils.isEmpty(edUserName.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写姓名");
                } else if (TextUtils.isEmpty(edCardNumber.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写卡号");
                } else if (TextUtils.isEmpty(edBankName.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写银行名称");
                } else if (TextUtils.isEmpty(edUserNumber.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写身份证号");
                } else if (!checkIDcard()) {
                    ToastUtil.showToast(mActivity, "请输入您的正确身份证号码");
                } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写手机号");
                } else if (TextUtils.isEmpty(rdCode.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写验证码");
                } else {
                    //绑定银行卡
                    addCard(edCardNumber.getText().toString()
                            , edBankName.getText().toString()
                            , edUserName.getText().toString()
                            , UserUtil.getUserId(mActivity)
                            , edUserNumber.getText().toString()
                            , rdCode.getText().toString()
                            , tvPhone.getText().toString());
                }
                break;
            case R.id.tv_code:
                // The phone must be non-empty and pass ConfigUtils.isPhone before a code is
                // requested.
                if (tvPhone.getText().toString().equals("")) {
                    ToastUtil.showToast(mActivity, "请填写手机号");
                } else if (!ConfigUtils.isPhone(tvPhone.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写正确手机号");
                } else if (!isStart) {
                    tvCode.setTextColor(getResources().getColor(R.color.text_hit));
                    isStart = true;
                    // Sets a 60 000 ms total with a 1 000 ms tick interval, so the label counts
                    // down about once a second for one minute.
                    time = new TimeCount(60 * 1000, 1000);//时间间隔
                    time.start();
                    // The countdown starts before the request is sent, and getCode's callbacks do
                    // nothing, so the timer alone decides when the button works again.
                    getCode(tvPhone.getText().toString());
                }
                break;
        }
    }

    //校验身份证号,校验出错按无效处理
    private boolean checkIDcard() {
        try {
            return ConfigUtils.IDCardValidate(edUserNumber.getText().toString());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Set by the tvCode click branch and cleared only in TimeCount.onFinish.
     */
    private boolean isStart = false;
    private TimeCount time;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvCode after the activity has been
        // destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Clears the flag so the next tap on tvCode can request a new code.
            isStart = false;
            tvCode.setText("发送验证码");
            tvCode.setTextColor(getResources().getColor(R.color.text_black));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, so 42 800 ms left shows as 42 seconds.
            tvCode.setText("已发送(" + millisUntilFinished / 1000 + "秒)");
        }
    }

    //添加银行卡
    private void addCard(String bankCard, String bankInfo, String ownerName
            , String userId, String ownerId, String validCode, String telNum) {
        // Every callback below cancels the loading indicator, so it does not stay on screen after
        // a failure.
        LoadingUtils.show(mActivity);
        // Arguments map from the form as follows: card number, bank name, holder name, the stored
        // user id, ID number, verification code, phone.
        getData(getDataLayer().getUserDataSource().addBankCard(bankCard, bankInfo, ownerName, userId, ownerId, validCode, telNum), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // Lets an activity that started this one for a result know that a card was added.
                setResult(RESULT_OK);
                finish();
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

    private void getCode(String num) {
        // CommonConfig.VALID_BANKCARD_ADD tells the server that the code is for adding a bank
        // card.
        getData(getDataLayer().getUserDataSource().getDynamicCode(num,CommonConfig.VALID_BANKCARD_ADD), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
