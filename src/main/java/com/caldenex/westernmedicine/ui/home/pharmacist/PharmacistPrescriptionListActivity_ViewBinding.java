/*
 * Connects PharmacistPrescriptionListActivity's toolbar, list and swipe layout fields to views in
 * its layout, and nulls them again on unbind. Each lookup is by id under a root view and fails
 * with the field name in the message if the view is missing or of the wrong type.
 */
package com.caldenex.westernmedicine.ui.home.pharmacist;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class PharmacistPrescriptionListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; once it is null, the bindings count as cleared.
   */
  private PharmacistPrescriptionListActivity target;

  public PharmacistPrescriptionListActivity_ViewBinding(PharmacistPrescriptionListActivity target) {
    // The decor view is the root, so the whole activity window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistPrescriptionListActivity_ViewBinding(PharmacistPrescriptionListActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    PharmacistPrescriptionListActivity target = this.target;
    // Throws on a repeated unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvRecords = null;
    target.cvSwipeLy = null;
  }
}
