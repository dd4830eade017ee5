/*
 * Connects QuickInquiryActivity's annotated fields to views looked up by id under a root view, and
 * sends clicks on the agreement and save texts to onViewClicked. The clickable views are kept so
 * unbind can detach their listeners. Unbind also nulls every bound field.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.library.ShadowLayout;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class QuickInquiryActivity_ViewBinding implements Unbinder {
  private QuickInquiryActivity target;

  /**
   * Held only so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View viewXieyi;

  private View viewSave;

  public QuickInquiryActivity_ViewBinding(QuickInquiryActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public QuickInquiryActivity_ViewBinding(final QuickInquiryActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not the given type, and the
    // description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.swCheckbox = Utils.findRequiredViewAsType(source, R.id.sw_checkbox, "field 'swCheckbox'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    viewXieyi = view;
    // A debouncing listener ignores a second click that arrives before the main thread moves on,
    // which guards save against sending twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ShadowLayout.class);
    target.tvCon = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickInquiryActivity target = this.target;
    // Unbind runs once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swCheckbox = null;
    target.tvXieyi = null;
    target.tvSave = null;
    target.sl = null;
    target.tvCon = null;
    target.tvTv = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
