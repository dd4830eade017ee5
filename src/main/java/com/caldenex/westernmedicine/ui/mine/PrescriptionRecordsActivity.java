/*
 * Places a single PrescriptionRecordFragment into the frameLayout container of its layout, below a
 * bound toolbar, and adds nothing else of its own.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.ui.home.prescription.PrescriptionRecordFragment;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class PrescriptionRecordsActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.prescription_records_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The fragment is added only when the container is empty; when the system restores the
        // activity with its saved fragments, the restored instance is kept.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.frameLayout) != null) {
            return;
        }
        PrescriptionRecordFragment fragment = new PrescriptionRecordFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frameLayout, fragment);
        // commit() schedules the transaction instead of running it at once, so the fragment is
        // attached only after afterCreate returns.
        fragmentTransaction.commit();
    }
}
