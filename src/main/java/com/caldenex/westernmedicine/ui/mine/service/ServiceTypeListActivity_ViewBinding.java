/*
 * Binds ServiceTypeListActivity's toolbar and list view by id and fails at once if either is
 * missing or of the wrong type. No clicks are bound here, because each row sets its own listener
 * in the adapter. Unbind clears both fields.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ServiceTypeListActivity_ViewBinding implements Unbinder {
  private ServiceTypeListActivity target;

  public ServiceTypeListActivity_ViewBinding(ServiceTypeListActivity target) {
    // The window's decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTypeListActivity_ViewBinding(ServiceTypeListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ServiceTypeListActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.baseListview = null;
  }
}
