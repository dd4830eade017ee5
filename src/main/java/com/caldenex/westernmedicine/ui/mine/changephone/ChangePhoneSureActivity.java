/*
 * Confirmation screen shown after a successful phone change. Tapping the success button only
 * finishes it, and the code screen has already finished itself.
 */
package com.caldenex.westernmedicine.ui.mine.changephone;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ChangePhoneSureActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_phonesure_layout;
    }

    @OnClick(R.id.tv_success)
    public void onViewClicked() {
        finish();
    }
}
