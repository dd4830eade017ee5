/*
 * Connects the user label, the three password inputs and the two action views of
 * ChangePassActivity to its layout, and sends clicks on the forgot-password link and the confirm
 * button to onViewClicked. Lookups fail at once if a required view is missing or has the wrong
 * type. The two clickable views are kept in fields so that unbind can remove their listeners.
 * unbind clears all seven bound fields and throws if called a second time.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ChangePassActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which lets a repeated unbind be detected.
   */
  private ChangePassActivity target;

  private View view2131231357;

  private View view2131231430;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Searching the decor view means each id only has to exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.edOldPass = Utils.findRequiredViewAsType(source, R.id.ed_old_pass, "field 'edOldPass'", EditText.class);
    target.edNewPass = Utils.findRequiredViewAsType(source, R.id.ed_new_pass, "field 'edNewPass'", EditText.class);
    target.edNewPass2 = Utils.findRequiredViewAsType(source, R.id.ed_new_pass2, "field 'edNewPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view2131231430 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the reset screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changer_sure, "field 'tvChangerSure' and method 'onViewClicked'");
    target.tvChangerSure = Utils.castView(view, R.id.tv_changer_sure, "field 'tvChangerSure'", TextView.class);
    view2131231357 = view;
    // The same debouncing on confirm keeps a double tap from sending two password updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // A repeated call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvUser = null;
    target.edOldPass = null;
    target.edNewPass = null;
    target.edNewPass2 = null;
    target.tvForget = null;
    target.tvChangerSure = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
  }
}
