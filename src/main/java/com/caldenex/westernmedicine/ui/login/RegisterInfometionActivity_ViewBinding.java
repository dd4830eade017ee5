/*
 * Wires RegisterInfometionActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity. The five
 * clickable views also get a DebouncingOnClickListener that forwards to onViewClicked. Those views
 * are kept in fields so that unbind can later detach their listeners and clear every reference it
 * set.
 */
package com.caldenex.westernmedicine.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class RegisterInfometionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private RegisterInfometionActivity target;

  /**
   * The five clickable views, kept only so unbind can remove their listeners.
   */
  private View view7f080182;
  private View view7f080206;
  private View view7f080205;
  private View view7f080207;
  private View view7f0802f5;

  public RegisterInfometionActivity_ViewBinding(RegisterInfometionActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInfometionActivity_ViewBinding(final RegisterInfometionActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    // A missing id throws, and the description names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.mine_v_userimg, "field 'mineVUserimg' and method 'onViewClicked'");
    target.mineVUserimg = Utils.castView(view, R.id.mine_v_userimg, "field 'mineVUserimg'", CircleImageView.class);
    view7f080182 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a double tap does not open two dialogs or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    target.tvUserHospital = Utils.findRequiredViewAsType(source, R.id.tv_user_hospital, "field 'tvUserHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_hospital, "field 'rlUserHospital' and method 'onViewClicked'");
    target.rlUserHospital = Utils.castView(view, R.id.rl_user_hospital, "field 'rlUserHospital'", RelativeLayout.class);
    view7f080206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserDpname = Utils.findRequiredViewAsType(source, R.id.tv_user_dpname, "field 'tvUserDpname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_dpname, "field 'rlUserDpname' and method 'onViewClicked'");
    target.rlUserDpname = Utils.castView(view, R.id.rl_user_dpname, "field 'rlUserDpname'", RelativeLayout.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserPositione = Utils.findRequiredViewAsType(source, R.id.tv_user_positione, "field 'tvUserPositione'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_positione, "field 'rlUserPositione' and method 'onViewClicked'");
    target.rlUserPositione = Utils.castView(view, R.id.rl_user_positione, "field 'rlUserPositione'", RelativeLayout.class);
    view7f080207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edUserCardnumber = Utils.findRequiredViewAsType(source, R.id.ed_user_cardnumber, "field 'edUserCardnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0802f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterInfometionActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mineVUserimg = null;
    target.edUserName = null;
    target.tvUserHospital = null;
    target.rlUserHospital = null;
    target.tvUserDpname = null;
    target.rlUserDpname = null;
    target.tvUserPositione = null;
    target.rlUserPositione = null;
    target.edUserCardnumber = null;
    target.tvNext = null;

    // Detaching the listeners stops the views from keeping references to the activity after
    // unbinding.
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
    view7f080206.setOnClickListener(null);
    view7f080206 = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f080207.setOnClickListener(null);
    view7f080207 = null;
    view7f0802f5.setOnClickListener(null);
    view7f0802f5 = null;
  }
}
