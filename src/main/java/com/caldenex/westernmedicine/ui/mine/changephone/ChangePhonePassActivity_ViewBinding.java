/*
 * Binds ChangePhonePassActivity's eye icon, next button and password field to its layout, with the
 * two clickable views calling onViewClicked through debounced listeners. unbind may be called
 * once; it nulls the three fields and removes both listeners.
 */
package com.caldenex.westernmedicine.ui.mine.changephone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class ChangePhonePassActivity_ViewBinding implements Unbinder {
  private ChangePhonePassActivity target;

  private View ivPasswordBoundView;

  private View tvNextBoundView;

  public ChangePhonePassActivity_ViewBinding(ChangePhonePassActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhonePassActivity_ViewBinding(final ChangePhonePassActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing or the view has the wrong class. The password field is
    // bound last, which does no harm because no lookup depends on another.
    view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onViewClicked'");
    target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    ivPasswordBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePhonePassActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPassword = null;
    target.tvNext = null;
    target.edPassword = null;

    ivPasswordBoundView.setOnClickListener(null);
    ivPasswordBoundView = null;
    tvNextBoundView.setOnClickListener(null);
    tvNextBoundView = null;
  }
}
