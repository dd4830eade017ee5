/*
 * Binds the search screen's views into a DurgSearchActicvity with ButterKnife. Of the six views it
 * stores in the activity's fields, the back icon, hospital name and search button get debounced
 * listeners that call the activity's onViewClicked(View), which matches the ids in its @OnClick
 * list. unbind() runs once: it nulls the fields and detaches those three listeners.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class DurgSearchActicvity_ViewBinding implements Unbinder {
  private DurgSearchActicvity target;

  /**
   * These three fields keep the views given click listeners, only so unbind can detach them.
   */
  private View view2131230759;

  private View view2131231450;

  private View view2131231517;

  /**
   * Searches from the decor view, so the activity's content view must already be set before this
   * runs.
   */
  public DurgSearchActicvity_ViewBinding(DurgSearchActicvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has another class, including
   * cvSwipeLy, which must be the app's RefreshLayout.
   */
  public DurgSearchActicvity_ViewBinding(final DurgSearchActicvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIvs, "field 'backIvs' and method 'onViewClicked'");
    target.backIvs = Utils.castView(view, R.id.backIvs, "field 'backIvs'", ImageView.class);
    view2131230759 = view;
    // Debounced so rapid repeat taps are not all passed on. All three listeners call the one
    // onViewClicked, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospite_name, "field 'tvHospiteName' and method 'onViewClicked'");
    target.tvHospiteName = Utils.castView(view, R.id.tv_hospite_name, "field 'tvHospiteName'", TextView.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.lvDrug = Utils.findRequiredViewAsType(source, R.id.lv_drug, "field 'lvDrug'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    DurgSearchActicvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIvs = null;
    target.tvHospiteName = null;
    target.edSearch = null;
    target.lvDrug = null;
    target.tvSearch = null;
    target.cvSwipeLy = null;

    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
  }
}
