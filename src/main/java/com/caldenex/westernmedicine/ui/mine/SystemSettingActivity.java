/*
 * Settings screen for the signed-in user: it opens about-us, user-agreement and privacy-policy
 * pages in WebViewActivity, starts the password-change and phone-change screens, sends the
 * do-not-disturb switch state to the server, and logs out. Button taps arrive through
 * onViewClicked, which the companion binding class wires up; the switch gets its own listener in
 * afterCreate. Logout always ends in out(), which clears local login state and closes the screen
 * whatever the server answered. The phone number shown is re-read from UserUtil each time the
 * screen resumes.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.ui.mine.changephone.ChangePhonePassActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.rl_changer_pass)
    RelativeLayout rlChangerPass;
    @BindView(R.id.sw_not_disturb)
    Switch swNotDisturb;
    @BindView(R.id.rl_aboutme)
    RelativeLayout rlAboutme;
    @BindView(R.id.tv_changer_phone)
    TextView tvChangerPhone;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;

    @Override
    protected int getLayoutId() {
        return R.layout.system_setting_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Each toggle, whether by the user or by code, sends one update request: checked maps to
        // "1" and unchecked to "0".
        swNotDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    updateNoDisturbanceModel("1");
                }else {
                    updateNoDisturbanceModel("0");
                }
            }
        });
    }

    /**
     * All six listed views share this handler, and the switch on view id picks the action.
     */
    @OnClick({R.id.rl_aboutme, R.id.rl_changer_pass, R.id.tv_changer_phone, R.id.tv_logout,R.id.rl_user,R.id.rl_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_aboutme://关于我们
                // WebViewActivity gets the page address in the "data" extra and the title in
                // "name"; the two agreement pages below use the same keys.
                Intent intent4 = new Intent(mActivity, WebViewActivity.class);
                intent4.putExtra("data", "https://boss-prod.clinic.example/webDoctor/aboutUs.html");
                intent4.putExtra("name", "关于我们");
                startActivity(intent4);
                break;
            case R.id.rl_changer_pass://修改密码
                Intent intent = new Intent(SystemSettingActivity.this, ChangePassActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_changer_phone://更换手机号
                // Phone change begins with the password-check screen, which then leads on to the
                // code screen.
                startActivity(new Intent(mActivity, ChangePhonePassActivity.class));
                break;
            case R.id.tv_logout://退出登录
                LoadingUtils.show(mActivity);
                // Every callback cancels the loading dialog and calls out(), so the user is signed
                // out locally even when the server logout fails or errors.
                getData(getDataLayer().getUserDataSource().logout(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
                    @Override
                    public void onError() {
                        LoadingUtils.cancel();
                        out();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingUtils.cancel();
                        out();
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        LoadingUtils.cancel();
                        out();
                    }
                });
                break;
            case R.id.rl_user://用户协议
                Intent userIntent = new Intent(mActivity, WebViewActivity.class);
                userIntent.putExtra("data", "http://boss-prod.clinic.example/webDoctor/drRegisterAGRT.html");
                userIntent.putExtra("name", "用户协议");
                startActivity(userIntent);
                break;
            case R.id.rl_privacy_policy://隐私政策
                Intent privacyIntent = new Intent(mActivity, WebViewActivity.class);
                privacyIntent.putExtra("data", "http://boss-prod.clinic.example/webDoctor/privacyAGRT.html");
                privacyIntent.putExtra("name", "隐私政策");
                startActivity(privacyIntent);
                break;
        }
    }

    //设置免打扰模式
    private void updateNoDisturbanceModel(String sta){
        // All three callbacks are empty, so the switch keeps whatever state the user left it in
        // and no result is shown.
        getData(getDataLayer().getUserDataSource().updateNoDisturbanceModel(UserUtil.getUserId(mActivity),sta), new onNetworkObjListener() {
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

    @Override
    protected void onResume() {
        super.onResume();
        // This is read on every resume rather than once at creation, so a number saved by the
        // phone-change flow appears when the user comes back here.
        tvUser.setText(UserUtil.get(mActivity).getPhone());
    }

    /**
     * The chat client logs out first, then the stored user profile and token are cleared.
     * RESULT_OK is set before finish so that a caller which started this screen for a result can
     * react to the sign-out.
     */
    private void out() {
        EMClient.getInstance().logout(true);
        UserUtil.clear(mActivity);
        UserUtil.clearToken(mActivity);
        setResult(RESULT_OK);
        finish();
    }
}
