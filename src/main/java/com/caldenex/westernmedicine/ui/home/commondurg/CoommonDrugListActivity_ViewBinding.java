/*
 * Connects CoommonDrugListActivity's annotated view fields to the views in its layout and wires
 * the store row's click to onViewClicked; unbind clears these links again.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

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

public class CoommonDrugListActivity_ViewBinding implements Unbinder {
  private CoommonDrugListActivity target;

  /**
   * Keeps the store row view so that unbind can remove the click listener set on it.
   */
  private View view2131231206;

  public CoommonDrugListActivity_ViewBinding(CoommonDrugListActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CoommonDrugListActivity_ViewBinding(final CoommonDrugListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvHospiteName = Utils.findRequiredViewAsType(source, R.id.tv_hospite_name, "field 'tvHospiteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospite_name, "field 'rlHospiteName' and method 'onViewClicked'");
    target.rlHospiteName = Utils.castView(view, R.id.rl_hospite_name, "field 'rlHospiteName'", RelativeLayout.class);
    view2131231206 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // opens only one popup.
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
    CoommonDrugListActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvHospiteName = null;
    target.rlHospiteName = null;
    target.lvDrug = null;
    target.cvSwipeLy = null;

    view2131231206.setOnClickListener(null);
    view2131231206 = null;
  }
}
