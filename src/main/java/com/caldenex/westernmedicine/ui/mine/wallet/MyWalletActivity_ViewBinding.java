/*
 * Attaches MyWalletActivity's eight annotated view fields to views found in the layout and routes
 * clicks from four of them to onViewClicked. The one-argument constructor searches the window's
 * decor view, so the activity's content must be set before binding. unbind reverses every step and
 * may run only once.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Kept so unbind can detach the listeners after the target's fields are cleared.
   */
  private View rlComeinView;
  private View tvCashWithdrawalView;
  private View rlMybankcardView;
  private View ivBackView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw when the id is missing from the layout, naming
    // the field in the message; castView throws if the view has another type, so rl_comein must be
    // a TextView here.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comein, "field 'rlComein' and method 'onViewClicked'");
    target.rlComein = Utils.castView(view, R.id.rl_comein, "field 'rlComein'", TextView.class);
    rlComeinView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling the previous one, so a fast double tap does not open two screens. All four
    // listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalSave = Utils.findRequiredViewAsType(source, R.id.tv_totalSave, "field 'tvTotalSave'", TextView.class);
    target.tvRemainCash = Utils.findRequiredViewAsType(source, R.id.tv_remainCash, "field 'tvRemainCash'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal, "field 'tvCashWithdrawal' and method 'onViewClicked'");
    target.tvCashWithdrawal = Utils.castView(view, R.id.tv_cash_withdrawal, "field 'tvCashWithdrawal'", TextView.class);
    tvCashWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mybankcard, "field 'rlMybankcard' and method 'onViewClicked'");
    target.rlMybankcard = Utils.castView(view, R.id.rl_mybankcard, "field 'rlMybankcard'", RelativeLayout.class);
    rlMybankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call throws instead of silently doing nothing; nulling target right after this
    // check is what makes the check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.rlComein = null;
    target.tvTotalSave = null;
    target.tvRemainCash = null;
    target.tvFreeze = null;
    target.tvCashWithdrawal = null;
    target.rlMybankcard = null;
    target.ivBack = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, so the
    // views no longer keep it reachable.
    rlComeinView.setOnClickListener(null);
    rlComeinView = null;
    tvCashWithdrawalView.setOnClickListener(null);
    tvCashWithdrawalView = null;
    rlMybankcardView.setOnClickListener(null);
    rlMybankcardView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
