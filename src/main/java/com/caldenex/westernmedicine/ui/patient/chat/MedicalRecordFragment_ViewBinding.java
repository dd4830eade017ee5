/*
 * Binds MedicalRecordFragment's list view from the root view it is given, and clears that field on
 * unbind; a second unbind throws. Unlike the activity bindings, only the constructor that takes an
 * explicit root view exists.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class MedicalRecordFragment_ViewBinding implements Unbinder {
    private MedicalRecordFragment target;

    public MedicalRecordFragment_ViewBinding(MedicalRecordFragment target, View source) {
        this.target = target;

        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    }

    @Override
    public void unbind() {
        MedicalRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseListview = null;
    }
}
