/*
 * Copies the views of ComeinRecordActivity's layout into its bound fields and routes clicks on the
 * month label to onViewClicked; unbind clears them again. A required view that the layout lacks
 * makes construction fail, naming the field in the error.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class ComeinRecordActivity_ViewBinding implements Unbinder {
  private ComeinRecordActivity target;

  /**
   * Holds the month-label view so unbind can remove the click listener attached to it.
   */
  private View view7f080309;

  public ComeinRecordActivity_ViewBinding(ComeinRecordActivity target) {
    // Searches the activity's whole window, starting at the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ComeinRecordActivity_ViewBinding(final ComeinRecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_month_total, "field 'tvMonthTotal'", TextView.class);
    // Fetched as a plain View first because it serves as both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_pickerview, "field 'tvPickerview' and method 'onViewClicked'");
    target.tvPickerview = Utils.castView(view, R.id.tv_pickerview, "field 'tvPickerview'", TextView.class);
    view7f080309 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, so the
    // picker is not opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoomIncome = Utils.findRequiredViewAsType(source, R.id.tv_moom_income, "field 'tvMoomIncome'", TextView.class);
  }

  @Override
  public void unbind() {
    ComeinRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw, not null out fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvRecords = null;
    target.cvSwipeLy = null;
    target.tvMonthTotal = null;
    target.tvPickerview = null;
    target.tvMoomIncome = null;

    // Detaches the listener so it no longer holds the activity through target.
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
  }
}
