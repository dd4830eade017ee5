/*
 * Lets the signed-in user change their password. The screen shows the phone number read from
 * UserUtil and offers a link into the forgotten-password flow. On confirm, onViewClicked checks
 * the three password inputs locally and only then calls updatePassword, which sends the user id,
 * the old password, the new password and its repetition. The screen closes only when the request
 * succeeds; errors just dismiss the loading indicator.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.ui.login.forget.ForgetPassCodeActivity;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ChangePassActivity extends BaseActivity {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.ed_old_pass)
    EditText edOldPass;
    @BindView(R.id.ed_new_pass)
    EditText edNewPass;
    @BindView(R.id.ed_new_pass2)
    EditText edNewPass2;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_changer_sure)
    TextView tvChangerSure;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tvUser.setText(UserUtil.get(mActivity).getPhone());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_pass_layuou;
    }


    @OnClick({R.id.tv_forget, R.id.tv_changer_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                // The phone number is passed under "data" so the reset screen starts with it, and
                // this screen stays open underneath.
                Intent intent=new Intent(ChangePassActivity.this, ForgetPassCodeActivity.class);
                intent.putExtra("data", UserUtil.get(mActivity).getPhone());
                startActivity(intent);
                break;
            case R.id.tv_changer_sure:
                // Each field needs at least 6 characters: "12345" is rejected with that field's
                // toast, while "123456" passes this step. Checks stop at the first failure.
                if (edOldPass.getText().toString().length()<6){
                    ToastUtil.showToast(mActivity, "请输入原密码");
                    return;
                }
                if (edNewPass.getText().toString().length()<6){
                    ToastUtil.showToast(mActivity, "请输入新密码");
                    return;
                }
                if (edNewPass2.getText().toString().length()<6){
                    ToastUtil.showToast(mActivity, "请再次输入新密码");
                    return;
                }
                // The all-digit rule applies to the new password only. The repetition is not
                // compared here, and both are passed on to the request as separate values.
                if (ConfigUtils.isNumeric(edNewPass.getText().toString())){
                    ToastUtil.showToast(mActivity, "设置的新密码不能是纯数字");
                    return;
                }
                updatePassword();
                break;
        }
    }

    private void updatePassword() {
        LoadingUtils.show(mActivity);
        // The fields are read again at send time, so the values sent are the ones that just passed
        // the checks.
        getData(getDataLayer().getUserDataSource().updatePassword(UserUtil.getUserId(mActivity), edOldPass.getText().toString(), edNewPass.getText().toString(), edNewPass2.getText().toString()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // No result is set, so the calling screen gets no signal that the change
                // succeeded.
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingUtils.cancel();

            }

            @Override
            public void onError() {
                LoadingUtils.cancel();

            }
        });
    }
}
