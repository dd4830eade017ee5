/*
 * Connects the activity's view fields to views found under a root view, and sends taps on the two
 * decision buttons to onViewClicked. unbind later undoes every step. Each lookup is required, so a
 * missing or wrongly typed view fails with an exception that names the field.
 */
package com.caldenex.westernmedicine.ui.home.pharmacist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.ProgressWebView;

public class PhaemacistWebViewActivity_ViewBinding implements Unbinder {
  private PhaemacistWebViewActivity target;

  private View tvNotAgreeView;
  private View tvAgreeView;

  public PhaemacistWebViewActivity_ViewBinding(PhaemacistWebViewActivity target) {
    // Uses the activity's window decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhaemacistWebViewActivity_ViewBinding(final PhaemacistWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_not_agree, "field 'tvNotAgree' and method 'onViewClicked'");
    target.tvNotAgree = Utils.castView(view, R.id.tv_not_agree, "field 'tvNotAgree'", TextView.class);
    tvNotAgreeView = view;
    // The debouncing listener ignores another tap that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBoot = Utils.findRequiredViewAsType(source, R.id.rl_boot, "field 'rlBoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhaemacistWebViewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;
    target.tvNotAgree = null;
    target.tvAgree = null;
    target.rlBoot = null;

    // Removing the click listeners drops their references to the activity.
    tvNotAgreeView.setOnClickListener(null);
    tvNotAgreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
