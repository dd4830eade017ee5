/*
 * Binds the follow-up list screen's toolbar and list view by id. It uses the window's decor view
 * as the root when no view is given, and nulls both fields on unbind.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class MyResultFollowListActivity_ViewBinding implements Unbinder {
  private MyResultFollowListActivity target;

  public MyResultFollowListActivity_ViewBinding(MyResultFollowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyResultFollowListActivity_ViewBinding(MyResultFollowListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    MyResultFollowListActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.baseListview = null;
  }
}
