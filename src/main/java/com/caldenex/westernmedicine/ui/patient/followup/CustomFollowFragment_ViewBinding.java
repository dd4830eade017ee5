/*
 * Connects CustomFollowFragment to its inflated layout. The constructor looks up the required
 * base_listview view under source and stores it in the fragment's baseListview field, and unbind
 * clears that field.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class CustomFollowFragment_ViewBinding implements Unbinder {
  private CustomFollowFragment target;

  @UiThread
  public CustomFollowFragment_ViewBinding(CustomFollowFragment target, View source) {
    this.target = target;

    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFollowFragment target = this.target;
    // target is set to null just below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
  }
}
