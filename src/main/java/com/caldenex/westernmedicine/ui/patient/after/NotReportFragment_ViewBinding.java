/*
 * Binds the fragment's list and refresh layout. The constructor finds each required view by id
 * under the given root and stores it in the fragment's fields, and unbind clears them.
 */
package com.caldenex.westernmedicine.ui.patient.after;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class NotReportFragment_ViewBinding implements Unbinder {
  private NotReportFragment target;

  public NotReportFragment_ViewBinding(NotReportFragment target, View source) {
    this.target = target;

    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotReportFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
    target.cvSwipeLy = null;
  }
}
