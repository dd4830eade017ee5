/*
 * Wires FollowModeListActivity's fields to views in its layout and routes clicks on the two tab
 * headers to onViewClicked. The one-argument constructor searches the window's decor view. Each
 * required view is looked up by id and cast to its field's type, and a missing view or one of the
 * wrong type fails with a message naming the field. The two clickable views are also kept in this
 * object's own fields so unbind can detach their listeners.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class FollowModeListActivity_ViewBinding implements Unbinder {
  private FollowModeListActivity target;

  private View viewLlType;

  private View viewTvHealthFile;

  @UiThread
  public FollowModeListActivity_ViewBinding(FollowModeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowModeListActivity_ViewBinding(final FollowModeListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    View view;
    // ll_type is fetched as a plain View first, so the same reference serves the cast field, the
    // listener and viewLlType.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    viewLlType = view;
    // The debouncing listener ignores clicks that come too close together, so a rapid double tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as for ll_type; onViewClicked tells the two headers apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_health_file, "field 'tvHealthFile' and method 'onViewClicked'");
    target.tvHealthFile = Utils.castView(view, R.id.tv_health_file, "field 'tvHealthFile'", TextView.class);
    viewTvHealthFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vReport = Utils.findRequiredView(source, R.id.v_report, "field 'vReport'");
    target.vHealthFile = Utils.findRequiredView(source, R.id.v_health_file, "field 'vHealthFile'");
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.followFrameLayout = Utils.findRequiredViewAsType(source, R.id.follow_frameLayout, "field 'followFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowModeListActivity target = this.target;
    // target is nulled right after this check, so unbinding twice throws IllegalStateException.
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

    // Clearing the listeners stops the header views from holding the activity through the
    // anonymous listeners.
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewTvHealthFile.setOnClickListener(null);
    viewTvHealthFile = null;
  }
}
