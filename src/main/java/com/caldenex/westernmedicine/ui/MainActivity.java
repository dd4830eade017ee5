/*
 * Hosts three tab fragments in one container and switches tabs by hiding and showing instead of
 * replacing, so each tab keeps its state. The RadioGroup listener drives showTab. showTab looks
 * for the fragment in the tabs cache first, then in the FragmentManager by tag, and only then
 * creates it. current tracks which fragment is visible.
 */
package com.caldenex.westernmedicine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.ui.home.HomeFragment;
import com.caldenex.westernmedicine.ui.login.LoginActivity;
import com.caldenex.westernmedicine.ui.mine.MineFragment;
import com.caldenex.westernmedicine.ui.patient.PatientFragment;

/**
 * The tab screen: Home, Patients and Mine over one fragment container.
 */
public class MainActivity extends BaseActivity {

    public RadioButton rbMeassge;
    /**
     * Each tab's fragment by its button id, made the first time the tab is shown.
     */
    private final SparseArray<Fragment> tabs = new SparseArray<>();
    /**
     * Null until the first showTab in this activity instance. That null is what makes showTab hide
     * any fragments the system restored.
     */
    private Fragment current;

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
        // The listener is attached before Home is checked, so the setChecked call below fires it
        // and shows the first tab.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        ((RadioButton) findViewById(R.id.rb_home)).setChecked(true);
    }

    private void showTab(int checkedId) {
        Fragment fragment = tabs.get(checkedId);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment == null) {
            // After recreation the FragmentManager restores the tab fragments but the SparseArray
            // starts empty. The "tab"+id tag finds them, so no duplicate gets added to the
            // container.
            fragment = manager.findFragmentByTag("tab" + checkedId);
            if (fragment != null) {
                tabs.put(checkedId, fragment);
            }
        }
        if (fragment == null) {
            fragment = newTab(checkedId);
            // An id with no matching tab leaves the transaction uncommitted and the screen
            // unchanged.
            if (fragment == null) {
                return;
            }
            tabs.put(checkedId, fragment);
            transaction.add(R.id.main_container, fragment, "tab" + checkedId);
        }
        if (current != null) {
            transaction.hide(current);
        } else {
            // On the first call in this instance, every fragment the manager already holds, except
            // the target, is hidden, because restored tabs may all be visible at once.
            for (Fragment restored : manager.getFragments()) {
                if (restored != fragment) {
                    transaction.hide(restored);
                }
            }
        }
        transaction.show(fragment).commit();
        current = fragment;
    }

    private static Fragment newTab(int checkedId) {
        if (checkedId == R.id.rb_home) {
            return new HomeFragment();
        }
        if (checkedId == R.id.rb_meassge) {
            return new PatientFragment();
        }
        if (checkedId == R.id.rb_mine) {
            return new MineFragment();
        }
        return null;
    }
}
