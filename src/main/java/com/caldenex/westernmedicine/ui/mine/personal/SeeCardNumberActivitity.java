/*
 * Shows four certificate images from the profile passed in as the parcelable "data" extra, loading
 * each stored URL into its own ImageView.
 */
package com.caldenex.westernmedicine.ui.mine.personal;

import android.os.Bundle;
import android.widget.ImageView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.result.QueryPersonInfoResult;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;

/**
 * 查看证件: the certificate images stored with the profile handed in as "data".
 */
public class SeeCardNumberActivitity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.see_card_number_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The screen must be started with this extra, because info is used without a null check.
        QueryPersonInfoResult info = getIntent().getParcelableExtra("data");
        show(R.id.iv_card, info.getImageCard());
        show(R.id.iv_back_card, info.getImageCardRev());
        show(R.id.iv_doctor_card, info.getImageLic());
        show(R.id.iv_doctor_card2, info.getImageLicRev());
    }

    private void show(int id, String url) {
        // All four views go through this one helper, so each gets the same upcard_add_bg drawable
        // argument.
        GlideUtils.loadImage(mActivity, url, (ImageView) findViewById(id), R.drawable.upcard_add_bg);
    }
}
