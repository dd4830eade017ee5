/*
 * Hosts CommonPrescriptionFragment and PrescriptionRecordFragment in one frame and switches
 * between them by showing one and hiding the other rather than replacing it. A radio group drives
 * the switch: checking a tab button calls switchContent with the matching FragmentTab, which finds
 * that fragment by its tag or creates and adds it the first time. nowButto and mCurrentFragment
 * hold the button and fragment currently shown, and the medicine button uses nowButto to snap the
 * selection back. Activity results are passed on to whichever fragment is current.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class PrescriptionActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.rb_commone)
    RadioButton rbCommone;
    @BindView(R.id.rb_medicine)
    RadioButton rbMedicine;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;

    /**
     * The button of the tab now shown; the medicine case re-checks it to undo its own selection.
     */
    RadioButton nowButto;
    private Fragment mCurrentFragment;//当前的Fragment

    private int mCheckedId = -1;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTabs();
    }

    /**
     * The first tab is checked and shown before the listener is attached, so that setChecked call
     * does not reach the listener and switchContent must be called directly.
     */
    private void initTabs() {
        mCheckedId = R.id.rb_home;
        rbCommone.setChecked(true);
        nowButto = rbCommone;
        switchContent(FragmentTab.COMMON);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_commone:
                        switchContent(FragmentTab.COMMON);
                        mCheckedId = checkedId;
                        nowButto = rbCommone;
                        break;
                    case R.id.rb_record:
                        switchContent(FragmentTab.RECORD);
                        mCheckedId = checkedId;
                        nowButto = rbRecord;
                        break;
                    case R.id.rb_medicine:
                        // this tab is not selectable; restore the previously checked one
                        rbMedicine.setChecked(false);
                        // Re-checking the previous button comes back through this listener with
                        // its id; switchContent then finds that fragment already current and
                        // returns without showing or hiding anything.
                        nowButto.setChecked(true);
                        break;

                }
            }
        });

    }


    /**
     * Looks up the tab's fragment by its tag; if there is none, it builds one through the class's
     * no-argument constructor and adds it under that tag. Example: COMMON is added first, RECORD
     * is then added and COMMON hidden, and a later COMMON finds the existing fragment by tag and
     * shows it again.
     */
    private void switchContent(FragmentTab fragmentTab) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentTab.getTag());
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment == null) {
            try {
                fragment = (Fragment) fragmentTab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.frameLayout, fragment, fragmentTab.getTag());
        } else {
            // The tab is already on screen, so it returns before commit and the begun transaction
            // is left unused.
            if (mCurrentFragment == fragment) {
                return;
            }
        }
        transaction.show(fragment);
        // The hide of the previous fragment goes with the show of the new one.
        hideOthers(transaction, fragment, R.id.frameLayout);
        transaction.commit();
        // Stored after commit; the early-return check and onActivityResult both read it.
        mCurrentFragment = fragment;
    }

    /**
     * Each constant pairs a tag, the class's simple name, with the class to build;
     * findFragmentByTag searches by that tag, so distinct simple names keep the tabs apart.
     */
    private enum FragmentTab {
        COMMON(CommonPrescriptionFragment.class.getSimpleName(), CommonPrescriptionFragment.class),
        RECORD(PrescriptionRecordFragment.class.getSimpleName(), PrescriptionRecordFragment.class)
        ;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        private String tag;
        private Class cls;

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on initTabs having already set mCurrentFragment when afterCreate ran.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.prescription_layout;
    }
}
