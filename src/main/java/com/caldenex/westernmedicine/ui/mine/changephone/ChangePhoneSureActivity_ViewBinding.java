/*
 * Binds a ChangePhoneSureActivity's toolbar and success view from a view tree and sends taps on
 * the success view to the activity's no-argument onViewClicked. Every lookup is required, so it
 * throws if the layout lacks an id. unbind undoes the binding once.
 */
package com.caldenex.westernmedicine.ui.mine.changephone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ChangePhoneSureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null here as already unbound and throws.
   */
  private ChangePhoneSureActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view after that field is
   * nulled.
   */
  private View tvSuccessView;

  public ChangePhoneSureActivity_ViewBinding(ChangePhoneSureActivity target) {
    // The window's decor view is the search root, so this form only works once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneSureActivity_ViewBinding(final ChangePhoneSureActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onViewClicked'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    tvSuccessView = view;
    // The anonymous listener captures target, so removing it in unbind also drops that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSuccess = null;

    tvSuccessView.setOnClickListener(null);
    tvSuccessView = null;
  }
}
