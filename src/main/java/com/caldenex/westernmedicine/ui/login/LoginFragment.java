/*
 * Login form that fills in the saved phone, turns the agreement text into two clickable links,
 * checks the input on the login tap and then runs two requests in turn. login sends the phone,
 * password and JPush registration ID and saves the returned token. loginInfo then fetches the
 * account details, stores them as a UserInfoBean and opens either the registration-info screen or
 * the main screen before finishing the activity. isLogin follows the agreement checkbox, and
 * isChecked tracks the password toggle.
 */
package com.caldenex.westernmedicine.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gigamole.library.ShadowLayout;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.result.LoginInfoResult;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.ui.WebViewActivity;
import com.caldenex.westernmedicine.ui.login.forget.ForgetPassCodeActivity;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.rd_pass)
    EditText rdPass;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.rb_agree)
    CheckBox rbAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.sl)
    ShadowLayout sl;
    /**
     * In the iv_password handler, true means the next tap reveals the password and false means it
     * masks it again.
     */
    private boolean isChecked = true;//密码是否可以显示

    @Override
    protected int getLayoutId() {
        return R.layout.login_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String phone = UserUtil.getLoginPhone(mActivity);
        if (phone != null) {
            tvPhone.setText(phone);
        }
        // isLogin starts false and follows only changes made after this listener is set, so the
        // box has to change to checked from here on before login can go ahead.
        rbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
            }
        });

        String text = tvAgree.getText().toString();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(text);


        // Span bounds are fixed lengths from each 《: if the first 《 is at index 6, the first link
        // covers indexes 6 to 20. The text must contain 《 with at least 15 characters from there
        // on, or setSpan gets an out-of-range index and throws.
        int start = text.indexOf("《");
        int end = start + 15;
        // A tap opens WebViewActivity with the page address under "data" and the title under
        // "name". updateDrawState colours the link theme_green and removes the underline.
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent xieyiIntent = new Intent(mActivity, WebViewActivity.class);
                xieyiIntent.putExtra("data", "http://agreements.example/webDoctor/drRegisterAGRT.html");
                xieyiIntent.putExtra("name", "用户协议");
                startActivity(xieyiIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.theme_green));
                ds.setUnderlineText(false);

            }
        };
        stringBuilder.setSpan(clickableSpanOne, start, end, 0);//设置部分字体颜色、点击事件

        // lastIndexOf picks the second bracketed title. With only one 《 in the text, both links
        // would start at the same index.
        int start1 = text.lastIndexOf("《");
        int end1 = start1 + 6;
        ClickableSpan clickableSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent yinsiIntent = new Intent(mActivity, WebViewActivity.class);
                yinsiIntent.putExtra("data", "http://agreements.example/webDoctor/privacyAGRT.html");
                yinsiIntent.putExtra("name", "隐私政策");
                startActivity(yinsiIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.theme_green));
                ds.setUnderlineText(false);

            }
        };
        stringBuilder.setSpan(clickableSpanTwo, start1, end1, 0);

        // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it, the coloured
        // text would not respond.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setText(stringBuilder, TextView.BufferType.SPANNABLE);//利用SpannableStringBuilder 改变部分字体颜色、点击事件


    }

    private boolean isLogin = false;

    @OnClick({R.id.tv_login, R.id.tv_forget, R.id.iv_password, R.id.tv_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                //判断编辑框内容是否为空
                if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    LoadingUtils.cancel();
                    ToastUtil.showToast(mActivity, "请填写电话");
                    return;
                }

                // The password format is checked before the agreement, so a user with both
                // problems sees the password message first.
                if (!ConfigUtils.isPass(rdPass.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入由数字、大小写字母组成的8-16位密码");
                    return;
                }

                //判断是否勾选
                if (!isLogin) {
                    ToastUtil.showToast(mActivity, "请勾选协议");
                    return;
                }
                // The request starts only when all three checks pass. Each failed check shows a
                // toast and returns.
                login(tvPhone.getText().toString(), rdPass.getText().toString());
                break;
            case R.id.tv_forget:
                startActivity(new Intent(mActivity, ForgetPassCodeActivity.class));
                break;
            case R.id.iv_password:
                // Switches between the plain and masked transformation methods and swaps the icon
                // to match.
                if (isChecked) {
                    isChecked = false;
                    ivPassword.setImageDrawable(getResources().getDrawable(R.drawable.password_icon));
                    rdPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isChecked = true;
                    ivPassword.setImageDrawable(getResources().getDrawable(R.drawable.password_colse_icon));
                    rdPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            case R.id.tv_to_register:
                ((LoginActivity) mActivity).switchContent(LoginActivity.FragmentTab.REGISTER);
                break;
        }
    }

    /**
     * The loading indicator stays up across both requests. It is cancelled by either error
     * callback here, or in loginInfo once that response arrives.
     */
    private void login(String phone, String password) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().login(phone, password, JPushInterface.getRegistrationID(mActivity)), new onNetworkObjListener<TokenUser>() {
            @Override
            public void onSuccess(BaseResult<TokenUser> tokenUserBaseResult) {
                TokenUser user = tokenUserBaseResult.getData();
                // loginInfo is requested only after the token has been saved.
                UserUtil.saveToken(mContext, user);

                loginInfo(phone);//获取用户信息
            }

            @Override
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });

    }


    /**
     * Each field is copied into the new bean only when its doctor or user object and the value
     * itself are non-null. The phone always comes from the login form.
     */
    private void loginInfo(String phone) {
        getData(getDataLayer().getUserDataSource().loginInfo(), new onNetworkObjListener<LoginInfoResult>() {
            @Override
            public void onSuccess(BaseResult<LoginInfoResult> loginInfoResultBaseResult) {
                LoadingUtils.cancel();
                LoginInfoResult loginInfoResult = loginInfoResultBaseResult.getData();
                UserInfoBean userInfoBean = new UserInfoBean();
                if (loginInfoResult.getDoctor() != null && loginInfoResult.getDoctor().getVerifyStatus() != null) {
                    userInfoBean.setVerifyStatus(loginInfoResult.getDoctor().getVerifyStatus());
                }

                if (loginInfoResult.getDoctor() != null && loginInfoResult.getDoctor().getImPwd() != null) {
                    userInfoBean.setImPwd(loginInfoResult.getDoctor().getImPwd());
                }
                if (loginInfoResult.getDoctor() != null && loginInfoResult.getDoctor().getDoctorId() != null) {
                    userInfoBean.setUserId(loginInfoResult.getDoctor().getDoctorId());
                }

                userInfoBean.setPhone(phone);
                if (loginInfoResult.getUser() != null && loginInfoResult.getUser().getAccountType() != null) {
                    userInfoBean.setAccountType(loginInfoResult.getUser().getAccountType());
                }
                UserUtil.savaLoginPhone(mActivity, phone);

                // clear runs after the phone is saved and before save, so the new bean is written
                // after the old user data is cleared.
                UserUtil.clear(mActivity);
                UserUtil.save(mContext, userInfoBean);

                // A missing or empty verify status, for example when the response has no doctor,
                // sends the user to RegisterInfometionActivity. Any other value opens
                // MainActivity.
                if (userInfoBean.getVerifyStatus() == null || "".equals(userInfoBean.getVerifyStatus())) {
                    Intent intent = new Intent(mActivity, RegisterInfometionActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    startActivity(intent);
                }

                // Finishing removes the login screen from the back stack, so pressing back from
                // the next screen does not return here.
                mActivity.finish();


            }

            // Errors only close the loading indicator and leave the user on the form with no
            // message.
            @Override
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
