/*
 * Binds the drug list screen's toolbar, store name text, store row, drug list and refresh layout
 * to the fields of a DrugListActivity, and routes taps on the store row to onViewClicked. The
 * constructors fill the fields; unbind nulls them and removes the row's listener.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class DrugListActivity_ViewBinding implements Unbinder {
  private DrugListActivity target;

  /**
   * The store row is kept here so that unbind can still reach it after target.rlHospiteName has
   * been set to null.
   */
  private View rlHospiteNameView;

  /**
   * Uses the window's decor view as the root for every id lookup, so the layout must already be
   * inflated.
   */
  public DrugListActivity_ViewBinding(DrugListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrugListActivity_ViewBinding(final DrugListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvHospiteName = Utils.findRequiredViewAsType(source, R.id.tv_hospite_name, "field 'tvHospiteName'", TextView.class);
    // A single lookup serves the field cast, the kept reference and the listener, and the message
    // names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_hospite_name, "field 'rlHospiteName' and method 'onViewClicked'");
    target.rlHospiteName = Utils.castView(view, R.id.rl_hospite_name, "field 'rlHospiteName'", RelativeLayout.class);
    rlHospiteNameView = view;
    // Debouncing keeps a quick double tap from opening the store picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvDrug = Utils.findRequiredViewAsType(source, R.id.lv_drug, "field 'lvDrug'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    DrugListActivity target = this.target;
    // Clearing target first makes a second unbind call fail rather than act on an activity that
    // has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvHospiteName = null;
    target.rlHospiteName = null;
    target.lvDrug = null;
    target.cvSwipeLy = null;

    // Detaching the listener drops the anonymous class's hold on the activity through its captured
    // target.
    rlHospiteNameView.setOnClickListener(null);
    rlHospiteNameView = null;
  }
}
