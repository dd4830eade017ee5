/*
 * Binds the activity's ButterKnife-annotated fields to their views and wires the store-name row's
 * click to onViewClicked. Every lookup is required, so a missing id or wrong view type fails
 * during construction, naming the field. unbind reverses this by nulling the fields and detaching
 * the click listener. It may run only once.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class SelectDrugListActivity_ViewBinding implements Unbinder {
  private SelectDrugListActivity target;

  private View rlHospiteNameView;

  public SelectDrugListActivity_ViewBinding(SelectDrugListActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDrugListActivity_ViewBinding(final SelectDrugListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvHospiteName = Utils.findRequiredViewAsType(source, R.id.tv_hospite_name, "field 'tvHospiteName'", TextView.class);
    // One lookup serves both the field and the click method. The view is also kept in
    // rlHospiteNameView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_hospite_name, "field 'rlHospiteName' and method 'onViewClicked'");
    target.rlHospiteName = Utils.castView(view, R.id.rl_hospite_name, "field 'rlHospiteName'", RelativeLayout.class);
    rlHospiteNameView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.elvDrug = Utils.findRequiredViewAsType(source, R.id.elv_drug, "field 'elvDrug'", ListView.class);
    target.lvDrug = Utils.findRequiredViewAsType(source, R.id.lv_drug, "field 'lvDrug'", GridView.class);
    target.lvDr = Utils.findRequiredViewAsType(source, R.id.lv_dr, "field 'lvDr'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectDrugListActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvHospiteName = null;
    target.rlHospiteName = null;
    target.elvDrug = null;
    target.lvDrug = null;
    target.lvDr = null;

    rlHospiteNameView.setOnClickListener(null);
    rlHospiteNameView = null;
  }
}
