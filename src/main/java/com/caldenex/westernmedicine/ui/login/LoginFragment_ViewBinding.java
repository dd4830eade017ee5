/*
 * Puts LoginFragment's views from the inflated source view into its fields, and sends clicks on
 * the login, forget, password-toggle and register views to onViewClicked. Each clickable view is
 * also kept in its own field so unbind can detach its listener. unbind nulls the fragment's
 * fields, removes the four listeners and drops the target, and a second call throws
 * IllegalStateException. The required-view lookups throw if an id is missing from the layout.
 */
package com.caldenex.westernmedicine.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.library.ShadowLayout;
import com.caldenex.westernmedicine.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept separately because unbind nulls the fragment's fields first and still has to reach these
   * views to remove their listeners.
   */
  private View loginClickView;
  private View forgetClickView;
  private View passwordClickView;
  private View registerClickView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.rdPass = Utils.findRequiredViewAsType(source, R.id.rd_pass, "field 'rdPass'", EditText.class);
    View view;
    // The view is looked up once and used for both the typed field, via castView, and the click
    // listener, so the two always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the main
    // thread re-enables them, so near-simultaneous taps are dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked picks its branch from the clicked view's id, so all four listeners can
        // share it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    forgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onViewClicked'");
    target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    passwordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'tvToRegister' and method 'onViewClicked'");
    target.tvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These remaining views are only looked up and get no click listener.
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.rdPass = null;
    target.tvLogin = null;
    target.tvForget = null;
    target.ivPassword = null;
    target.tvToRegister = null;
    target.rbAgree = null;
    target.tvAgree = null;
    target.llXieyi = null;
    target.sl = null;

    // Detaching drops the anonymous listeners, which hold a reference to the fragment, so the
    // views no longer keep it reachable.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    forgetClickView.setOnClickListener(null);
    forgetClickView = null;
    passwordClickView.setOnClickListener(null);
    passwordClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
