/*
 * Binds SendFollowListActivity's toolbar, tab labels, underline views and container, and wires
 * both tab views to its onViewClicked. Clicks go through a debouncing listener, so rapid repeat
 * taps are dropped. The two clickable views are kept in their own fields so unbind can detach
 * their listeners after the activity's fields are nulled.
 */
package com.caldenex.westernmedicine.ui.patient.followup.send;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class SendFollowListActivity_ViewBinding implements Unbinder {
  private SendFollowListActivity target;

  /**
   * Kept only so unbind can remove the click listeners, because the target's fields are already
   * null by then.
   */
  private View llTypeView;
  private View tvHealthFileView;

  @UiThread
  public SendFollowListActivity_ViewBinding(SendFollowListActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFollowListActivity_ViewBinding(final SendFollowListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners pass the clicked view, and onViewClicked picks the tab by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_file, "field 'tvHealthFile' and method 'onViewClicked'");
    target.tvHealthFile = Utils.castView(view, R.id.tv_health_file, "field 'tvHealthFile'", TextView.class);
    tvHealthFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The underlines are plain View fields, so no type cast is needed.
    target.vReport = Utils.findRequiredView(source, R.id.v_report, "field 'vReport'");
    target.vHealthFile = Utils.findRequiredView(source, R.id.v_health_file, "field 'vHealthFile'");
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.followFrameLayout = Utils.findRequiredViewAsType(source, R.id.follow_frameLayout, "field 'followFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SendFollowListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvReport = null;
    target.llType = null;
    target.tvHealthFile = null;
    target.vReport = null;
    target.vHealthFile = null;
    target.rlTop = null;
    target.followFrameLayout = null;

    // Removing the listeners stops them calling back into the released activity.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    tvHealthFileView.setOnClickListener(null);
    tvHealthFileView = null;
  }
}
