/*
 * Links InviteUserActivity's nine view fields to views found by id and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup fails with an exception
 * naming the field if the id is absent or the view has another type. unbind may run only once.
 */
package com.caldenex.westernmedicine.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class InviteUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InviteUserActivity target;

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    // Uses the whole window as the search root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target, View source) {
    this.target = target;

    // The description string appears in the exception message if this view is missing or is not a
    // CommonToolbar.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.mineVUserimg = Utils.findRequiredViewAsType(source, R.id.mine_v_userimg, "field 'mineVUserimg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDpname = Utils.findRequiredViewAsType(source, R.id.tv_user_dpname, "field 'tvUserDpname'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivQc = Utils.findRequiredViewAsType(source, R.id.iv_qc, "field 'ivQc'", ImageView.class);
    target.rlQc = Utils.findRequiredViewAsType(source, R.id.rl_qc, "field 'rlQc'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released with the activity.
    target.title = null;
    target.mineVUserimg = null;
    target.tvUserName = null;
    target.tvUserDpname = null;
    target.tvUserPosition = null;
    target.tvAddress = null;
    target.ivQc = null;
    target.rlQc = null;
    target.rlShare = null;
  }
}
