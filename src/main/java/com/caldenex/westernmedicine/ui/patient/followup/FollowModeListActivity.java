/*
 * Hosts two tabs, CustomFollowFragment and SystemFollowFragment, in one frame layout.
 * switchContent creates each fragment the first time its tab is shown and tags it with its class's
 * simple name. After that it only shows the fragment again, so each tab keeps its state. Tapping a
 * tab header swaps the fragment and recolors the two headers and their markers. The toolbar's more
 * button opens SelectTypeFollowActivity for a result, and each result this activity receives is
 * passed on to every fragment it holds.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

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
import com.caldenex.westernmedicine.ui.patient.followup.creat.SelectTypeFollowActivity;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.List;

public class FollowModeListActivity extends BaseActivity {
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
     * The fragment currently shown; switchContent uses it to skip a tab that is already visible.
     */
    private Fragment mCurrentFragment;

    /**
     * Pairs each tab's lookup tag with the class to instantiate; the tag is the class's simple
     * name, so the two tags differ.
     */
    private enum FragmentTab {
        CustomFollowFragment(CustomFollowFragment.class.getSimpleName(),CustomFollowFragment.class),
        SystemFollowFragment(SystemFollowFragment.class.getSimpleName(),SystemFollowFragment.class);

        private String tag;
        private Class cls;

        FragmentTab(String tag,Class cls) {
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
    protected void afterCreate(Bundle savedInstanceState) {
        title.setOnMoreClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,SelectTypeFollowActivity.class);
                startActivityForResult(intent,1);
            }
        });
        // The screen opens on the custom tab.
        switchContent(FragmentTab.CustomFollowFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_modelist_layout;
    }

    @OnClick({R.id.ll_type, R.id.tv_health_file})
    public void onViewClicked(View view) {
        // Each branch shows one tab, sets its header to the theme green and makes its marker
        // visible, then grays the other header and hides that marker with INVISIBLE, which keeps
        // its layout space.
        switch (view.getId()) {
            case R.id.ll_type:
                switchContent(FragmentTab.CustomFollowFragment);
                tvHealthFile.setTextColor(getResources().getColor(R.color.text_gray));
                tvReport.setTextColor(getResources().getColor(R.color.green_theme));
                vReport.setVisibility(View.VISIBLE);
                vHealthFile.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_health_file:
                switchContent(FragmentTab.SystemFollowFragment);
                tvReport.setTextColor(getResources().getColor(R.color.text_gray));
                tvHealthFile.setTextColor(getResources().getColor(R.color.green_theme));
                vHealthFile.setVisibility(View.VISIBLE);
                vReport.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void switchContent(FragmentTab tab) {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment already added under this tag is reused instead of creating a second one.
        Fragment fragment = fm.findFragmentByTag(tab.getTag());
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment == null) {
            try {
                // Class.newInstance needs the fragment class to have a public no-argument
                // constructor.
                fragment = (Fragment) tab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ft.add(R.id.follow_frameLayout, fragment, tab.getTag());
        } else {
            // Tapping the active tab again returns before anything is committed; the transaction
            // already begun is simply left unused.
            if (mCurrentFragment == fragment) {
                return;
            }
        }
        ft.show(fragment);
        hideOthers(ft, fragment, R.id.follow_frameLayout);
        ft.commit();
        // Recorded right after commit, even though commit runs asynchronously; the field is only
        // compared by reference on the next switch.
        mCurrentFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to every fragment the manager holds, visible or hidden, so the custom
        // tab can reload on CommonConfig.Refresh even while the system tab is shown.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
