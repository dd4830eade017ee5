/*
 * Hosts two tabs of follow-up templates, custom and system, in one container and switches between
 * them. Each tab is an enum entry naming a fragment class and its tag. switchContent looks the
 * fragment up by tag, creates and adds it only on first use, shows it, and passes the transaction
 * to hideOthers before a single commit. Tab clicks call switchContent and recolor the two labels
 * and underline views. Activity results are forwarded to every attached fragment.
 */
package com.caldenex.westernmedicine.ui.patient.followup.send;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.List;

public class SendFollowListActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_health_file)
    TextView tvHealthFile;
    @BindView(R.id.v_report)
    View vReport;
    @BindView(R.id.v_health_file)
    View vHealthFile;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.follow_frameLayout)
    FrameLayout followFrameLayout;

    /**
     * The visible fragment, compared by identity so a switch to the tab already shown is skipped.
     */
    private Fragment mCurrentFragment;


    private enum FragmentTab {

        /**
         * The tag is the class's simple name, so the manager lookup finds the instance added
         * earlier and reuses it.
         */
        CustomSendFollowFragment(CustomSendFollowFragment.class.getSimpleName(), CustomSendFollowFragment.class),

        SystemSendFollowFragment(SystemSendFollowFragment.class.getSimpleName(), SystemSendFollowFragment.class);

        private String tag;
        private Class cls;

        private FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.send_follow_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        switchContent(FragmentTab.CustomSendFollowFragment);

    }

    @OnClick({R.id.ll_type, R.id.tv_health_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The custom tab highlights the report label and its underline; the system tab does
            // the same for the other pair.
            case R.id.ll_type:
                switchContent(FragmentTab.CustomSendFollowFragment);
                tvHealthFile.setTextColor(getResources().getColor(R.color.text_gray));
                tvReport.setTextColor(getResources().getColor(R.color.green_theme));
                vReport.setVisibility(View.VISIBLE);
                vHealthFile.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_health_file:
                switchContent(FragmentTab.SystemSendFollowFragment);
                tvReport.setTextColor(getResources().getColor(R.color.text_gray));
                tvHealthFile.setTextColor(getResources().getColor(R.color.green_theme));
                vHealthFile.setVisibility(View.VISIBLE);
                vReport.setVisibility(View.INVISIBLE);
                break;

        }
    }

    private void switchContent(FragmentTab tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tab.getTag());
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragment == null) {
            try {
                // Reflection needs an accessible no-argument constructor on the fragment class.
                fragment = (Fragment) tab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.follow_frameLayout, fragment, tab.getTag());
        } else {
            // Choosing the current tab again returns before the commit and leaves the screen
            // unchanged.
            if (this.mCurrentFragment == fragment) {
                return;
            }
        }

        transaction.show(fragment);
        // hideOthers gets the same transaction before commit, so its changes apply together with
        // the show.
        hideOthers(transaction, fragment, R.id.follow_frameLayout);
        transaction.commit();
        this.mCurrentFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to every fragment, hidden or not, so the custom list can refresh
        // whichever screen returned.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
