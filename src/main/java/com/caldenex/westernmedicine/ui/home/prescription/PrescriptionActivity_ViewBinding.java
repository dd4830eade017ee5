/*
 * Binds PrescriptionActivity's view fields to views found by id and clears them again on unbind.
 * The one-argument constructor passes the window's decor view to the two-argument one, which does
 * the lookups. Each lookup fails with an error naming the field if the view is missing or has the
 * wrong type.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class PrescriptionActivity_ViewBinding implements Unbinder {
  private PrescriptionActivity target;

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is not
    // of the given class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.rbCommone = Utils.findRequiredViewAsType(source, R.id.rb_commone, "field 'rbCommone'", RadioButton.class);
    target.rbRecord = Utils.findRequiredViewAsType(source, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    target.rbMedicine = Utils.findRequiredViewAsType(source, R.id.rb_medicine, "field 'rbMedicine'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PrescriptionActivity target = this.target;
    // target is cleared before the fields, so a second unbind sees null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rbCommone = null;
    target.rbRecord = null;
    target.rbMedicine = null;
    target.rgTab = null;
    target.frameLayout = null;
  }
}
