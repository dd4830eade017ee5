/*
 * Binds PrescriptionRecordsActivity's toolbar and fragment container into its fields. Lookups use
 * the window's decor view unless another root is given, and no click listeners are involved.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class PrescriptionRecordsActivity_ViewBinding implements Unbinder {
    private PrescriptionRecordsActivity target;

    public PrescriptionRecordsActivity_ViewBinding(PrescriptionRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrescriptionRecordsActivity_ViewBinding(PrescriptionRecordsActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // unbind() is single-use: target is nulled first, so a second call throws instead of
        // clearing again.
        PrescriptionRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.frameLayout = null;
    }
}
