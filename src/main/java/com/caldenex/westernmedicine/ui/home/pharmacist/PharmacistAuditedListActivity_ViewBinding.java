/*
 * Connects PharmacistAuditedListActivity's three view fields to views in its layout and clears
 * them again. The constructors find each view by id under a root view and fail with the field name
 * in the message if the view is missing or of the wrong type. unbind nulls the fields.
 */
package com.caldenex.westernmedicine.ui.home.pharmacist;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class PharmacistAuditedListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards means the bindings are already cleared.
   */
  private PharmacistAuditedListActivity target;

  public PharmacistAuditedListActivity_ViewBinding(PharmacistAuditedListActivity target) {
    // Uses the window's decor view as the root, so the views are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistAuditedListActivity_ViewBinding(PharmacistAuditedListActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    PharmacistAuditedListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvRecords = null;
    target.cvSwipeLy = null;
  }
}
