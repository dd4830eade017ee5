/*
 * Binds the fragment's list view from the root view it is given and clears it on unbind. Unlike
 * the activity binders it has no one-argument form, so the caller must supply the fragment's root.
 */
package com.caldenex.westernmedicine.ui.patient.followup.send;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class CustomSendFollowFragment_ViewBinding implements Unbinder {
  private CustomSendFollowFragment target;

  @UiThread
  public CustomSendFollowFragment_ViewBinding(CustomSendFollowFragment target, View source) {
    this.target = target;

    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    CustomSendFollowFragment target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
  }
}
