/*
 * Finds the list view and toolbar of CommonPrescriptionDetailsActivity by id, assigns them to its
 * fields, and clears them again in unbind; no click handlers are bound here.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class CommonPrescriptionDetailsActivity_ViewBinding implements Unbinder {
    private CommonPrescriptionDetailsActivity target;

    public CommonPrescriptionDetailsActivity_ViewBinding(CommonPrescriptionDetailsActivity target) {
        // Binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommonPrescriptionDetailsActivity_ViewBinding(CommonPrescriptionDetailsActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent or the view is of another type.
        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    }

    @Override
    public void unbind() {
        CommonPrescriptionDetailsActivity target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseListview = null;
        target.title = null;
    }
}
