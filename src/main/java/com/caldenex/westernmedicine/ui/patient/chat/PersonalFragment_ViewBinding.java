/*
 * Binds PersonalFragment's list view from the inflated layout by id, failing at bind time if it is
 * missing, and clears that field on unbind, which throws if called a second time.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class PersonalFragment_ViewBinding implements Unbinder {
    private PersonalFragment target;

    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;

        target.lvPatient = Utils.findRequiredViewAsType(source, R.id.lv_patient, "field 'lvPatient'", ListView.class);
    }

    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvPatient = null;
    }
}
