/*
 * Binds ChangePhoneCodeActivity's title, two input fields and two buttons to its layout, and sends
 * clicks on the send-code and next buttons to onViewClicked. unbind may be called once; it nulls
 * those fields and detaches both listeners.
 */
package com.caldenex.westernmedicine.ui.mine.changephone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ChangePhoneCodeActivity_ViewBinding implements Unbinder {
  private ChangePhoneCodeActivity target;

  private View tvCodeBoundView;

  private View tvNextBoundView;

  public ChangePhoneCodeActivity_ViewBinding(ChangePhoneCodeActivity target) {
    // Without an explicit source view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneCodeActivity_ViewBinding(final ChangePhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the expected class, so layout
    // mismatches surface when the screen opens.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.rdCode = Utils.findRequiredViewAsType(source, R.id.rd_code, "field 'rdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Kept only so that unbind can detach the listener after target.tvCode is nulled.
    tvCodeBoundView = view;
    // Debounced, so quick repeat taps on the send-code button collapse into one; the activity's
    // isStart flag guards the rest of the countdown.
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
  }

  @Override
  public void unbind() {
    ChangePhoneCodeActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvPhone = null;
    target.rdCode = null;
    target.tvCode = null;
    target.tvNext = null;

    tvCodeBoundView.setOnClickListener(null);
    tvCodeBoundView = null;
    tvNextBoundView.setOnClickListener(null);
    tvNextBoundView = null;
  }
}
