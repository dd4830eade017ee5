/*
 * Binds the activity's task_frameLayout view into taskFrameLayout, looking in the window's decor
 * view when no source view is given. unbind clears the field and the target, and a second call
 * throws IllegalStateException.
 */
package com.caldenex.westernmedicine.ui.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.taskFrameLayout = Utils.findRequiredViewAsType(source, R.id.task_frameLayout, "field 'taskFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskFrameLayout = null;
  }
}
