/*
 * Connects PatientFragment's bound fields title and baseListview to views looked up by id under a
 * given root view, and sets them back to null in unbind.
 */
package com.caldenex.westernmedicine.ui.patient;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class PatientFragment_ViewBinding implements Unbinder {
    private PatientFragment target;

    public PatientFragment_ViewBinding(PatientFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // named class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    }

    @Override
    public void unbind() {
        PatientFragment target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.baseListview = null;
    }
}
