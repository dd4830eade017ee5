/*
 * Hosts the register and login fragments in one container and shows one at a time. switchContent
 * looks a fragment up by its tag or creates it by reflection, shows it, hides the others through
 * hideOthers, and records it in mCurrentFragment. The activity opens on the register fragment, and
 * toRlLogin moves to the login one.
 */
package com.caldenex.westernmedicine.ui.login;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.task_frameLayout)
    FrameLayout taskFrameLayout;

    /**
     * Pairs each fragment class with its simple class name, which is the fragment manager tag used
     * to find an instance that was already added.
     */
    public enum FragmentTab {

        REGISTER(RegisterFragment.class.getSimpleName(), RegisterFragment.class),
        LOGIN(LoginFragment.class.getSimpleName(), LoginFragment.class),
        ;

        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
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

    public void switchContent(FragmentTab fragmentTab) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment to = fm.findFragmentByTag(fragmentTab.getTag());
        FragmentTransaction ft = fm.beginTransaction();
        // No fragment under this tag means a first visit: one is built with its no-argument
        // constructor and added under the tag, so later switches reuse it.
        if (to == null) {
            try {
                to = (Fragment) fragmentTab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ft.add(R.id.task_frameLayout, to, fragmentTab.getTag());
        } else {
            // Picking the fragment that is already visible returns before anything is committed.
            if (mCurrentFragment == to) {
                return;
            }
        }
        ft.show(to);
        hideOthers(ft, to, R.id.task_frameLayout);
        ft.commit();
        mCurrentFragment = to;
    }

    private Fragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        switchContent(FragmentTab.REGISTER);
       
    }

    /**
     * Called by fragments to move the container to the login form.
     */
    public void toRlLogin() {
        switchContent(FragmentTab.LOGIN);
    }
}
