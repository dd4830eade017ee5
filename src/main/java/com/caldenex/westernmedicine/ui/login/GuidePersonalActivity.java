/*
 * Screen that only inflates guide_personal_layout through BaseActivity's getLayoutId hook and does
 * nothing after creation.
 */
package com.caldenex.westernmedicine.ui.login;

import android.os.Bundle;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;

public class GuidePersonalActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.guide_personal_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

}
