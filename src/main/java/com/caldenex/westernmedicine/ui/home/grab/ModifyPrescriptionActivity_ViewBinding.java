/*
 * Connects ModifyPrescriptionActivity's toolbar and list view to the views with matching ids, and
 * clears them on unbind. When no source view is given, it searches under the activity window's
 * decor view. Both lookups are required, so a missing or wrongly typed view fails at binding time.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ModifyPrescriptionActivity_ViewBinding implements Unbinder {
    private ModifyPrescriptionActivity target;

    public ModifyPrescriptionActivity_ViewBinding(ModifyPrescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPrescriptionActivity_ViewBinding(ModifyPrescriptionActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    }

    @Override
    public void unbind() {
        ModifyPrescriptionActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.baseListview = null;
    }
}
