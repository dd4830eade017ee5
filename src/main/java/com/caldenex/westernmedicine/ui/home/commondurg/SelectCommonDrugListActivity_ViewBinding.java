/*
 * Binds the common-drug selection screen's toolbar, store name text, store row and the two drug
 * lists to the fields of a SelectCommonDrugListActivity, and routes clicks on the store row to its
 * onViewClicked method. The constructors fill the fields, and unbind clears them along with the
 * click listener.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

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

public class SelectCommonDrugListActivity_ViewBinding implements Unbinder {
  private SelectCommonDrugListActivity target;

  /**
   * Holds the store row after binding so that unbind can remove the click listener placed on it.
   */
  private View rlHospiteNameView;

  /**
   * Binds against the activity window's decor view, so all of the ids looked up below must be in
   * the activity's own layout.
   */
  public SelectCommonDrugListActivity_ViewBinding(SelectCommonDrugListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCommonDrugListActivity_ViewBinding(final SelectCommonDrugListActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvHospiteName = Utils.findRequiredViewAsType(source, R.id.tv_hospite_name, "field 'tvHospiteName'", TextView.class);
    // The row is fetched once as a plain View so that the same instance can be cast into the
    // field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_hospite_name, "field 'rlHospiteName' and method 'onViewClicked'");
    target.rlHospiteName = Utils.castView(view, R.id.rl_hospite_name, "field 'rlHospiteName'", RelativeLayout.class);
    rlHospiteNameView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.elvDrug = Utils.findRequiredViewAsType(source, R.id.elv_drug, "field 'elvDrug'", ListView.class);
    target.lvDrug = Utils.findRequiredViewAsType(source, R.id.lv_drug, "field 'lvDrug'", GridView.class);
  }

  @Override
  public void unbind() {
    SelectCommonDrugListActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvHospiteName = null;
    target.rlHospiteName = null;
    target.elvDrug = null;
    target.lvDrug = null;

    // The listener is cleared on the kept view because the target's rlHospiteName field has
    // already been set to null above.
    rlHospiteNameView.setOnClickListener(null);
    rlHospiteNameView = null;
  }
}
