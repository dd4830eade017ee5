/*
 * Connects SystemSendFollowFragment's baseListview field to the view with id base_listview under a
 * given root, and clears it again on unbind. findRequiredViewAsType fails if that view is missing
 * or has another type.
 */
package com.caldenex.westernmedicine.ui.patient.followup.send;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class SystemSendFollowFragment_ViewBinding implements Unbinder {
  private SystemSendFollowFragment target;

  @UiThread
  public SystemSendFollowFragment_ViewBinding(SystemSendFollowFragment target, View source) {
    this.target = target;

    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSendFollowFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
  }
}
