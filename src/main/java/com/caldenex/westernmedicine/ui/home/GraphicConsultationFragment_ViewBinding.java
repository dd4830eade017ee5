/*
 * Connects a GraphicConsultationFragment to the views in its layout. The constructor looks up each
 * view by id under the given source view, stores it in the fragment's fields, and sends clicks on
 * tv_goset to the fragment's onViewClicked. A single unbind call undoes this by clearing those
 * fields and the click listener.
 */
package com.caldenex.westernmedicine.ui.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class GraphicConsultationFragment_ViewBinding implements Unbinder {
  private GraphicConsultationFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's tvGoset field has been
   * set to null.
   */
  private View tvGosetView;

  public GraphicConsultationFragment_ViewBinding(final GraphicConsultationFragment target,
      View source) {
    this.target = target;

    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goset, "field 'tvGoset' and method 'onViewClicked'");
    target.tvGoset = Utils.castView(view, R.id.tv_goset, "field 'tvGoset'", TextView.class);
    tvGosetView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // burst of taps in one frame calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    GraphicConsultationFragment target = this.target;
    // Because target is set to null first, a second unbind call fails here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
    target.cvSwipeLy = null;
    target.tvGoset = null;
    target.rlClose = null;
    target.tvNodata = null;

    tvGosetView.setOnClickListener(null);
    tvGosetView = null;
  }
}
