/*
 * Inflates phone_advisory_fragment_layout only; afterCreate does nothing, so the screen loads no
 * data and sets no listeners.
 */
package com.caldenex.westernmedicine.ui.home;

import android.os.Bundle;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseFragment;

public class PhoneAdvisoryFragment extends BaseFragment{


    @Override
    protected int getLayoutId() {
        return R.layout.phone_advisory_fragment_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }
}
