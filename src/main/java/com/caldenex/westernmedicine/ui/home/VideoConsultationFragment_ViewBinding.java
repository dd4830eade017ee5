/*
 * Links VideoConsultationFragment's five view fields to views found inside the fragment's root
 * view. It also sends clicks on tv_goset to onViewClicked. unbind clears the fields, detaches that
 * click listener and may run only once.
 */
package com.caldenex.westernmedicine.ui.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class VideoConsultationFragment_ViewBinding implements Unbinder {
  private VideoConsultationFragment target;

  /**
   * Keeps its own reference to the clicked view because unbind nulls target.tvGoset before
   * removing the listener.
   */
  private View tvGosetView;

  @UiThread
  public VideoConsultationFragment_ViewBinding(final VideoConsultationFragment target,
      View source) {
    this.target = target;

    View view;
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    // One lookup serves both the field and the click handler; the message names both, so a missing
    // id reports each use.
    view = Utils.findRequiredView(source, R.id.tv_goset, "field 'tvGoset' and method 'onViewClicked'");
    target.tvGoset = Utils.castView(view, R.id.tv_goset, "field 'tvGoset'", TextView.class);
    tvGosetView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // opens one activity.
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
  @CallSuper
  public void unbind() {
    VideoConsultationFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListview = null;
    target.cvSwipeLy = null;
    target.tvGoset = null;
    target.rlClose = null;
    target.tvNodata = null;

    // Removing the listener stops the view from calling back into a fragment whose bindings are
    // gone.
    tvGosetView.setOnClickListener(null);
    tvGosetView = null;
  }
}
