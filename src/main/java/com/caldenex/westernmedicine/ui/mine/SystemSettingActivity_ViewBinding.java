/*
 * Connects SystemSettingActivity's annotated fields to views in its layout and routes clicks on
 * six of them to the activity's onViewClicked. The constructor looks up each view by id and casts
 * it to the field's type. For each clickable view it also keeps a reference and installs a
 * debouncing click listener. unbind reverses this: it nulls the activity's fields, detaches each
 * listener and drops the kept references, and it may be called only once.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SystemSettingActivity target;

  /**
   * The six BoundView fields hold the clickable views only so that unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View rlChangerPassBoundView;

  private View rlAboutmeBoundView;

  private View tvChangerPhoneBoundView;

  private View tvLogoutBoundView;

  private View rlUserBoundView;

  private View rlPrivacyPolicyBoundView;

  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // With no source view given, lookups search the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw, with the field named in
    // the message. A layout change that drops or retypes one of these views therefore fails here,
    // when the screen binds, rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_changer_pass, "field 'rlChangerPass' and method 'onViewClicked'");
    target.rlChangerPass = Utils.castView(view, R.id.rl_changer_pass, "field 'rlChangerPass'", RelativeLayout.class);
    rlChangerPassBoundView = view;
    // The debouncing listener collapses rapid repeated taps into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound without a click listener; the activity sets its change listener itself
    // in afterCreate.
    target.swNotDisturb = Utils.findRequiredViewAsType(source, R.id.sw_not_disturb, "field 'swNotDisturb'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_aboutme, "field 'rlAboutme' and method 'onViewClicked'");
    target.rlAboutme = Utils.castView(view, R.id.rl_aboutme, "field 'rlAboutme'", RelativeLayout.class);
    rlAboutmeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changer_phone, "field 'tvChangerPhone' and method 'onViewClicked'");
    target.tvChangerPhone = Utils.castView(view, R.id.tv_changer_phone, "field 'tvChangerPhone'", TextView.class);
    tvChangerPhoneBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy' and method 'onViewClicked'");
    target.rlPrivacyPolicy = Utils.castView(view, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    rlPrivacyPolicyBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvUser = null;
    target.rlChangerPass = null;
    target.swNotDisturb = null;
    target.rlAboutme = null;
    target.tvChangerPhone = null;
    target.tvLogout = null;
    target.rlUser = null;
    target.rlPrivacyPolicy = null;

    // Listeners are removed through the kept views rather than the target's fields, because those
    // fields were nulled just above.
    rlChangerPassBoundView.setOnClickListener(null);
    rlChangerPassBoundView = null;
    rlAboutmeBoundView.setOnClickListener(null);
    rlAboutmeBoundView = null;
    tvChangerPhoneBoundView.setOnClickListener(null);
    tvChangerPhoneBoundView = null;
    tvLogoutBoundView.setOnClickListener(null);
    tvLogoutBoundView = null;
    rlUserBoundView.setOnClickListener(null);
    rlUserBoundView = null;
    rlPrivacyPolicyBoundView.setOnClickListener(null);
    rlPrivacyPolicyBoundView = null;
  }
}
