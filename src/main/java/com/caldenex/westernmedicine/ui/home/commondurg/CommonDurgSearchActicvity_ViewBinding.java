/*
 * Binds CommonDurgSearchActicvity's six annotated fields to views in its layout. It sends clicks
 * on the back icon, the supplier name and the search button to the single onViewClicked method,
 * which tells them apart by view id. The three clickable views are kept in fields so unbind can
 * detach their listeners. unbind then clears each bound field and the target, and a second call
 * throws.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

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

public class CommonDurgSearchActicvity_ViewBinding implements Unbinder {
  private CommonDurgSearchActicvity target;

  private View backIvsClickView;

  private View hospiteNameClickView;

  private View searchClickView;

  public CommonDurgSearchActicvity_ViewBinding(CommonDurgSearchActicvity target) {
    // Looks up views in the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommonDurgSearchActicvity_ViewBinding(final CommonDurgSearchActicvity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // declared type, so a layout mismatch fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.backIvs, "field 'backIvs' and method 'onViewClicked'");
    target.backIvs = Utils.castView(view, R.id.backIvs, "field 'backIvs'", ImageView.class);
    backIvsClickView = view;
    // Debouncing drops a click that arrives before the previous one is handled, which keeps a
    // double tap from running a search or a finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospite_name, "field 'tvHospiteName' and method 'onViewClicked'");
    target.tvHospiteName = Utils.castView(view, R.id.tv_hospite_name, "field 'tvHospiteName'", TextView.class);
    hospiteNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.lvDrug = Utils.findRequiredViewAsType(source, R.id.lv_drug, "field 'lvDrug'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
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
    CommonDurgSearchActicvity target = this.target;
    // Guards against unbinding twice; the target is cleared first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIvs = null;
    target.tvHospiteName = null;
    target.edSearch = null;
    target.lvDrug = null;
    target.tvSearch = null;
    target.cvSwipeLy = null;

    // Listeners are removed so the views no longer hold click handlers that point at the activity.
    backIvsClickView.setOnClickListener(null);
    backIvsClickView = null;
    hospiteNameClickView.setOnClickListener(null);
    hospiteNameClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
