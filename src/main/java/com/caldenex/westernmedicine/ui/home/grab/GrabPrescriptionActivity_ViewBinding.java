/*
 * Butter Knife binder for GrabPrescriptionActivity covering only the toolbar and the list. The
 * header and footer views are inflated and looked up by hand in initView, so they are not bound
 * here. unbind nulls both fields, and a second call throws IllegalStateException.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class GrabPrescriptionActivity_ViewBinding implements Unbinder {
  private GrabPrescriptionActivity target;

  public GrabPrescriptionActivity_ViewBinding(GrabPrescriptionActivity target) {
    // Searches from the window's decor view, so both ids must be in the activity's layout or
    // binding fails.
    this(target, target.getWindow().getDecorView());
  }

  public GrabPrescriptionActivity_ViewBinding(GrabPrescriptionActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    GrabPrescriptionActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.baseListview = null;
  }
}
