/*
 * Finds WelcomeActivity's two annotated views by id and assigns them to its fields, and unbind
 * clears those fields. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.caldenex.westernmedicine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.openlogoTvRecall = Utils.findRequiredViewAsType(source, R.id.openlogo_tv_recall, "field 'openlogoTvRecall'", TextView.class);
    target.openlogoIvLogo = Utils.findRequiredViewAsType(source, R.id.openlogo_iv_logo, "field 'openlogoIvLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // unbind can succeed only once, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openlogoTvRecall = null;
    target.openlogoIvLogo = null;
  }
}
