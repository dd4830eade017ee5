/*
 * Binds the fragment's list view field from the given root view and clears it on unbind. There is
 * only the two-argument constructor, so the caller supplies the fragment's own view as the root.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class SystemFollowFragment_ViewBinding implements Unbinder {
  private SystemFollowFragment target;

  public SystemFollowFragment_ViewBinding(SystemFollowFragment target, View source) {
    this.target = target;

    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    SystemFollowFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
  }
}
