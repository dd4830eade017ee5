/*
 * Binds MySendFollowListActivity's toolbar and list view fields from a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. A missing or wrongly typed view makes the lookup throw during construction.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class MySendFollowListActivity_ViewBinding implements Unbinder {
  private MySendFollowListActivity target;

  public MySendFollowListActivity_ViewBinding(MySendFollowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySendFollowListActivity_ViewBinding(MySendFollowListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    MySendFollowListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.baseListview = null;
  }
}
