/*
 * Binds MassMessageHistoryActivity's toolbar, list view and refresh layout fields to their views
 * by id, and unbind sets them back to null.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class MassMessageHistoryActivity_ViewBinding implements Unbinder {
  private MassMessageHistoryActivity target;

  @UiThread
  public MassMessageHistoryActivity_ViewBinding(MassMessageHistoryActivity target) {
    // Looks the views up under the window's decor view, so this needs the activity's content view
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassMessageHistoryActivity_ViewBinding(MassMessageHistoryActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MassMessageHistoryActivity target = this.target;
    // Calling unbind twice throws; the target is forgotten before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.baseListview = null;
    target.cvSwipeLy = null;
  }
}
