/*
 * Binds PrescriptionRecordFragment's title, list and refresh layout fields to views found by id in
 * the given root view, and clears them on unbind.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class PrescriptionRecordFragment_ViewBinding implements Unbinder {
  private PrescriptionRecordFragment target;

  public PrescriptionRecordFragment_ViewBinding(PrescriptionRecordFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has the wrong
    // class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrescriptionRecordFragment target = this.target;
    // target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvRecords = null;
    target.cvSwipeLy = null;
  }
}
