/*
 * Runs the launch screen and branches on a launch counter kept in the "count" preferences. When
 * the counter is 0, an agreement dialog is shown: accepting stores 1 and opens SplashActivity, and
 * declining just closes this screen. On any later launch, a skip label and a 3-second TimeCount
 * are started. The countdown ending and a tap on skip both route to MainActivity when a stored
 * token string is non-empty, and to LoginActivity otherwise. onDestroy cancels the timer so no
 * callback fires after the screen is gone.
 */
package com.caldenex.westernmedicine.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.ui.login.LoginActivity;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.openlogo_tv_recall)
    TextView openlogoTvRecall;
    @BindView(R.id.openlogo_iv_logo)
    ImageView openlogoIvLogo;

    private SharedPreferences sf;

    @Override
    protected int getLayoutId() {
        return R.layout.welcome_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Mode 0 is Context.MODE_PRIVATE. A missing "start_count" reads as 0, so a fresh install
        // always takes the agreement branch.
        sf = getSharedPreferences("count",0);
        int start_count = sf.getInt("start_count",0);

        if(start_count==0){
            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.AGREEMENT).setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                @Override
                public void OnsureLinstener(String content) {
                    SharedPreferences.Editor et = sf.edit();
                    et.putInt("start_count",1);
                    // commit writes synchronously before the next screen starts, so the next
                    // launch reads 1 and skips the dialog.
                    et.commit();
                    Intent intent = new Intent();
                    intent.setClass(mActivity, SplashActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void OncancelLinstener(String content) {
                    finish();
                }
            }).build().show();
        }else{
            MyApplication.im();

            openlogoTvRecall.setVisibility(View.VISIBLE);

            // The countdown runs 3000 ms in total with a tick about every 1000 ms, and each tick
            // rewrites the skip label.
            time = new TimeCount(3000, 1000);
            time.start();
            openlogoTvRecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击跳过
                    time.cancel();
                    Intent intent = new Intent();
                    // A user record must exist and its token string must be non-empty to reach
                    // MainActivity; anything else goes to login.
                    if (UserUtil.get(WelcomeActivity.this) != null && !TextUtils.isEmpty(UserUtil.getToken(WelcomeActivity.this).getToken())){
                        intent.setClass(mActivity, MainActivity.class);
                    }else {
                        intent.setClass(mActivity, LoginActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private TimeCount time;
    /**
     * Ticks show the whole seconds left, and onFinish performs the same main-or-login routing as
     * the skip tap.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Intent intent = new Intent();
            if (UserUtil.getToken(WelcomeActivity.this) != null && !TextUtils.isEmpty(UserUtil.getToken(WelcomeActivity.this).getToken())){
                intent.setClass(mActivity, MainActivity.class);
            }else {
                intent.setClass(mActivity, LoginActivity.class);
            }
            startActivity(intent);
            finish();
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the seconds, e.g. 2500 ms left shows "跳过\n2s".
            openlogoTvRecall.setText("跳过\n" + (millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // time is only assigned on the non-first-launch branch, so it is null when the agreement
        // dialog was shown.
        if (time!=null){
            time.cancel();
        }
    }
}
