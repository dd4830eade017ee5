/*
 * Connects MassMessageSendActivity to its layout. It looks up the toolbar, the expandable list and
 * the confirm button by id, stores them in the activity's fields, and routes clicks on the button
 * to onViewClicked. unbind clears those fields and the listener, and it can succeed only once.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class MassMessageSendActivity_ViewBinding implements Unbinder {
  private MassMessageSendActivity target;

  private View view2131231529;

  /**
   * Uses the window's decor view as the root in which all three ids are looked up.
   */
  public MassMessageSendActivity_ViewBinding(MassMessageSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MassMessageSendActivity_ViewBinding(final MassMessageSendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.baseExpandablelist = Utils.findRequiredViewAsType(source, R.id.base_expandablelist, "field 'baseExpandablelist'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231529 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MassMessageSendActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.baseExpandablelist = null;
    target.tvSure = null;

    // Removing the listener drops its reference to the activity.
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
  }
}
