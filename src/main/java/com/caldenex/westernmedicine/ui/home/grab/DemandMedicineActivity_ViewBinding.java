/*
 * Butter Knife binder for DemandMedicineActivity. The constructor looks up four views by id in the
 * source view and assigns them to the activity's fields. It also attaches a debounced click
 * listener on tv_communication that calls onViewClicked. unbind clears those fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class DemandMedicineActivity_ViewBinding implements Unbinder {
  private DemandMedicineActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the activity's fields are
   * nulled.
   */
  private View view2131231362;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  public DemandMedicineActivity_ViewBinding(DemandMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandMedicineActivity_ViewBinding(final DemandMedicineActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvHospiteName = Utils.findRequiredViewAsType(source, R.id.tv_hospite_name, "field 'tvHospiteName'", TextView.class);
    // One lookup serves both the field and the click binding; the message names both so a missing
    // view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_communication, "field 'tvCommunication' and method 'onViewClicked'");
    target.tvCommunication = Utils.castView(view, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
    view2131231362 = view;
    // Butter Knife's debouncing listener drops further clicks arriving in quick succession, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    DemandMedicineActivity target = this.target;
    // A null target means unbind already ran, so repeated unbinding is rejected rather than
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvHospiteName = null;
    target.tvCommunication = null;
    target.baseListview = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the released activity.
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
  }
}
