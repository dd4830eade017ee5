/*
 * Follow-up menu screen with four rows, each opening a different activity: the template tabs in
 * FollowModeListActivity, SendFollowListActivity, MySendFollowListActivity and
 * MyResultFollowListActivity. There is no setup after creation, the only behavior is in onClick,
 * and none of the launches asks for a result.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.ui.patient.followup.send.SendFollowListActivity;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class FollowupManagerActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_creat_follw)
    RelativeLayout rlCreatFollw;
    @BindView(R.id.rl_send_follow)
    RelativeLayout rlSendFollow;
    @BindView(R.id.rl_mysend_follow)
    RelativeLayout rlMysendFollow;
    @BindView(R.id.rl_result_follow)
    RelativeLayout rlResultFollow;

    /**
     * Left empty: the screen loads no data and keeps no state.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.followup_manager_layout;
    }

    @OnClick({R.id.rl_creat_follw, R.id.rl_send_follow, R.id.rl_mysend_follow, R.id.rl_result_follow})
    public void onClick(View view) {
        // The view id picks the screen to open; a click from any other view falls through with no
        // action.
        switch (view.getId()) {
            case R.id.rl_creat_follw:
                startActivity(new Intent(mActivity,FollowModeListActivity.class));
                break;
            case R.id.rl_send_follow:
                startActivity(new Intent(mActivity,SendFollowListActivity.class));
                break;
            case R.id.rl_mysend_follow:
                startActivity(new Intent(mActivity,MySendFollowListActivity.class));
                break;
            case R.id.rl_result_follow:
                startActivity(new Intent(mActivity,MyResultFollowListActivity.class));
                break;
        }
    }
}
