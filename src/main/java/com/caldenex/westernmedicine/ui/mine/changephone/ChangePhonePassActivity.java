/*
 * First step of the phone-number change: the user re-enters the account password, which the server
 * checks against the phone number in the stored profile. On success the screen opens
 * ChangePhoneCodeActivity and finishes, so going back from the code screen skips this one. On
 * failure only the loading dialog is dismissed. A tap on the eye icon toggles whether the password
 * is visible.
 */
package com.caldenex.westernmedicine.ui.mine.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

public class ChangePhonePassActivity extends BaseActivity {

    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_password)
    EditText edPassword;

    /**
     * True means the field is masked and the password_colse_icon drawable is shown; each tap on
     * the icon flips it.
     */
    private boolean isChecked = true;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_phonepass_layout;
    }

    @OnClick({R.id.iv_password, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_password:
                if (isChecked) {
                    isChecked = false;
                    ivPassword.setImageDrawable(getResources().getDrawable(R.drawable.password_icon));
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod in the other branch masks them.
                    edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isChecked = true;
                    ivPassword.setImageDrawable(getResources().getDrawable(R.drawable.password_colse_icon));
                    edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_next:
                // Input that fails ConfigUtils.isPass gets a toast, and no request is sent.
                if (!ConfigUtils.isPass(edPassword.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入由数字、大小写字母组成的8-16位密码");
                } else {
                    checkPassword();
                }
                break;
        }

    }

    //验证密码
    private void checkPassword(){
        LoadingUtils.show(mActivity);
        // The phone number comes from the stored profile rather than from this screen, so the
        // check is always against the signed-in account.
        getData(getDataLayer().getUserDataSource().checkPassword(UserUtil.get(mActivity).getPhone(),
                edPassword.getText().toString()), new onNetworkObjListener() {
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
                Intent intent = new Intent(mActivity,ChangePhoneCodeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
