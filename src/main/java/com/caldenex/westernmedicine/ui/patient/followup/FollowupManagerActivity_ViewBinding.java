/*
 * Binds FollowupManagerActivity's six view fields to its layout and sends clicks on the four menu
 * rows to the activity's onClick. Lookups start at the window's decor view unless a source view is
 * passed in. A required view that is missing, or of the wrong type, fails with a message naming
 * the field and method. Each clickable row is also kept in a private field, so unbind can remove
 * its listener after it clears the activity's fields.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class FollowupManagerActivity_ViewBinding implements Unbinder {
  private FollowupManagerActivity target;

  private View viewRlCreatFollw;

  private View viewRlSendFollow;

  private View viewRlMysendFollow;

  private View viewRlResultFollow;

  @UiThread
  public FollowupManagerActivity_ViewBinding(FollowupManagerActivity target) {
    // Convenience form that uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowupManagerActivity_ViewBinding(final FollowupManagerActivity target, View source) {
    this.target = target;

    // Shared holder for the four clickable rows; each one is first fetched as a plain View, then
    // cast into the activity's field and kept for unbind.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_creat_follw, "field 'rlCreatFollw' and method 'onClick'");
    target.rlCreatFollw = Utils.castView(view, R.id.rl_creat_follw, "field 'rlCreatFollw'", RelativeLayout.class);
    viewRlCreatFollw = view;
    // The debouncing listener passes the tapped row to onClick and ignores clicks that come too
    // close together; the same wiring repeats for all four rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_follow, "field 'rlSendFollow' and method 'onClick'");
    target.rlSendFollow = Utils.castView(view, R.id.rl_send_follow, "field 'rlSendFollow'", RelativeLayout.class);
    viewRlSendFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTop and title are bound without listeners, so they need no extra field for unbind.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mysend_follow, "field 'rlMysendFollow' and method 'onClick'");
    target.rlMysendFollow = Utils.castView(view, R.id.rl_mysend_follow, "field 'rlMysendFollow'", RelativeLayout.class);
    viewRlMysendFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_result_follow, "field 'rlResultFollow' and method 'onClick'");
    target.rlResultFollow = Utils.castView(view, R.id.rl_result_follow, "field 'rlResultFollow'", RelativeLayout.class);
    viewRlResultFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowupManagerActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rlCreatFollw = null;
    target.rlSendFollow = null;
    target.llTop = null;
    target.rlMysendFollow = null;
    target.rlResultFollow = null;

    // The listeners are removed after the fields are cleared, which drops the last references from
    // the rows back to the activity; the row fields are then nulled too.
    viewRlCreatFollw.setOnClickListener(null);
    viewRlCreatFollw = null;
    viewRlSendFollow.setOnClickListener(null);
    viewRlSendFollow = null;
    viewRlMysendFollow.setOnClickListener(null);
    viewRlMysendFollow = null;
    viewRlResultFollow.setOnClickListener(null);
    viewRlResultFollow = null;
  }
}
