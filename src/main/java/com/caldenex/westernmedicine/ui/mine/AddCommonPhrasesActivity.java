/*
 * Lets the user either create a new common phrase or edit and delete an existing one. The "type"
 * intent extra picks the mode: exactly "up" means edit, and anything else, a missing extra
 * included, means add. afterCreate sets the title and button label, and in edit mode it fills the
 * text box from the parcelable "data" extra stored in item. onViewClicked checks the text and
 * sends an add, edit or delete request through the user data source. Each request shows a loading
 * indicator that all three callbacks cancel, and only success sets a result and closes the screen,
 * so a failed request leaves the typed text in place.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.caldenex.westernmedicine.bean.result.PhraseListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class AddCommonPhrasesActivity extends BaseActivity {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.ed_phrases)
    EditText edPhrases;
    @BindView(R.id.tv_common_phrases)
    TextView tvCommonPhrases;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * The phrase being edited, taken from the "data" extra. It stays null in add mode, and its id
     * is what both the edit and delete requests send.
     */
    private PhraseListResult.RowsBean item;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Any value other than exactly "up", including null, falls through to add mode.
        if ("up".equals(getIntent().getStringExtra("type"))) {
            title.setTitle("常用语设置");
            tvCommonPhrases.setText("确定");
            if (getIntent().getParcelableExtra("data") != null) {
                item = getIntent().getParcelableExtra("data");
                edPhrases.setText(item.getLanguage());
            }
        } else {
            title.setTitle("新增常用语");
            tvCommonPhrases.setText("新增");
            // The delete button is hidden in add mode, so the delete branch, which reads item, can
            // only be reached from edit mode.
            tvDelete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_common_phrases, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_phrases:
                // Checks run before any request: an empty box is rejected first, then anything
                // longer than 200 characters. For example, 200 characters pass and 201 show the
                // length toast.
                if (TextUtils.isEmpty(edPhrases.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请填写常用语");
                    return;
                }
                if (edPhrases.getText().length()>200){
                    ToastUtil.showToast(mActivity, "常用语字数不能超过200");
                    return;
                }
                // The mode is read from the intent again rather than kept in a field, so it always
                // matches the branch afterCreate took.
                if ("up".equals(getIntent().getStringExtra("type"))) {
                    LoadingUtils.show(mActivity);
                    getData(getDataLayer().getUserDataSource().editPhrase(item.getId(), UserUtil.getUserId(mActivity), edPhrases.getText().toString()), new onNetworkObjListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            LoadingUtils.cancel();
                            // CommonConfig.Refresh tells the calling screen to reload; this result
                            // carries no data.
                            setResult(CommonConfig.Refresh);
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
                } else {
                    LoadingUtils.show(mActivity);
                    getData(getDataLayer().getUserDataSource().addPhrase(UserUtil.getUserId(mActivity), edPhrases.getText().toString()), new onNetworkObjListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            LoadingUtils.cancel();
                            setResult(CommonConfig.Refresh);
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
                break;
            case R.id.tv_delete:
                LoadingUtils.show(mActivity);
                getData(getDataLayer().getUserDataSource().delPhrase(item.getId()), new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoadingUtils.cancel();
                        Intent intent = new Intent();
                        intent.putExtra("data", item);
                        // -1 equals Activity.RESULT_OK. The deleted item is returned under "data",
                        // so the caller knows which entry was removed.
                        setResult(-1, intent);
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
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.addcommon_phrases_layout;
    }
}
