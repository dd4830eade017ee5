package com.caldenex.westernmedicine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.ui.login.LoginActivity;

/**
 * The tab screen: Home, Patients and Mine over one fragment container.
 */
public class MainActivity extends BaseActivity {

    public RadioButton rbMeassge;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // isopen=1: the session was cleared (logged out), so the user logs in again.
        if (getIntent().getIntExtra("isopen", 0) == 1) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
            return;
        }
        rbMeassge = findViewById(R.id.rb_meassge);
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        ((RadioButton) findViewById(R.id.rb_home)).setChecked(true);
    }

    private void showTab(int checkedId) {
    }
}
