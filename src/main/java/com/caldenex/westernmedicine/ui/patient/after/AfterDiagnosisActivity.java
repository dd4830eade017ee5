/*
 * Switches between the reported and not-reported patient tabs. Each label tap colours the chosen
 * label green and the other gray, then hands the tab's fragment class to switchContent for the
 * after_frameLayout container. Fragments are found again by their class's simple name used as the
 * tag, so each tab keeps one instance across switches.
 */
package com.caldenex.westernmedicine.ui.patient.after;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;

/**
 * 诊后报到: the reported and not-reported patients as two tabs.
 */
public class AfterDiagnosisActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvReport;
    private TextView tvNotReport;
    /**
     * The fragment now on show, which lets a tap on the current tab return early.
     */
    private Fragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.after_diagnosis_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tvReport = findViewById(R.id.tv_report);
        tvNotReport = findViewById(R.id.tv_not_report);
        tvReport.setOnClickListener(this);
        tvNotReport.setOnClickListener(this);
        // Opens on the reported tab by running the same path as a tap.
        onClick(tvReport);
    }

    @Override
    public void onClick(View view) {
        boolean report = view == tvReport;
        tvReport.setTextColor(getResources().getColor(report ? R.color.green_theme : R.color.text_gray));
        tvNotReport.setTextColor(getResources().getColor(report ? R.color.text_gray : R.color.green_theme));
        switchContent(report ? ReportFragment.class : NotReportFragment.class);
    }

    /**
     * Adds the tab's fragment the first time, then only shows it and hides the others in the container.
     */
    private void switchContent(Class<? extends Fragment> cls) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(cls.getSimpleName());
        if (fragment != null && fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor, and any failure is rethrown
                // as IllegalStateException.
                fragment = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The simple class name is the tag that findFragmentByTag looks up on later taps.
            transaction.add(R.id.after_frameLayout, fragment, cls.getSimpleName());
        }
        hideOthers(transaction, fragment, R.id.after_frameLayout);
        transaction.show(fragment).commit();
        mCurrentFragment = fragment;
    }
}
