/*
 * Binds the views of a time-entry layout into its activity's fields and wires three clickable
 * views to one debounced click handler, then undoes all of that in unbind. The constructor looks
 * up each view by resource ID under a root view and casts it to the field's type. It keeps the
 * clickable views in private fields so unbind can later detach their listeners. unbind must run at
 * most once after construction; a second call throws.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class VideoNewTimeSetingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind clears it; a null value marks the binding as already cleared.
   */
  private VideoNewTimeSetingActivity target;

  /**
   * Kept so unbind can remove this row's click listener.
   */
  private View rlStarttimeView;
  private View rlEndtimeView;
  private View tvSaveView;

  /**
   * Uses the window's decor view as the lookup root, so every bound ID must be in the activity's
   * current content hierarchy.
   */
  public VideoNewTimeSetingActivity_ViewBinding(VideoNewTimeSetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoNewTimeSetingActivity_ViewBinding(final VideoNewTimeSetingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view has the wrong type, so a layout
    // change fails here at bind time instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_starttime, "field 'rlStarttime' and method 'onViewClicked'");
    target.rlStarttime = Utils.castView(view, R.id.rl_starttime, "field 'rlStarttime'", RelativeLayout.class);
    rlStarttimeView = view;
    // All three clickable views call the same onViewClicked with the clicked view, so the activity
    // must tell them apart by that view; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_endtime, "field 'rlEndtime' and method 'onViewClicked'");
    target.rlEndtime = Utils.castView(view, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
    rlEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxSunday = Utils.findRequiredViewAsType(source, R.id.checkbox_sunday, "field 'checkboxSunday'", CheckBox.class);
    target.checkboxMonday = Utils.findRequiredViewAsType(source, R.id.checkbox_monday, "field 'checkboxMonday'", CheckBox.class);
    target.checkboxTuesday = Utils.findRequiredViewAsType(source, R.id.checkbox_tuesday, "field 'checkboxTuesday'", CheckBox.class);
    target.checkboxWednesday = Utils.findRequiredViewAsType(source, R.id.checkbox_wednesday, "field 'checkboxWednesday'", CheckBox.class);
    target.checkboxThursday = Utils.findRequiredViewAsType(source, R.id.checkbox_thursday, "field 'checkboxThursday'", CheckBox.class);
    target.checkboxFriday = Utils.findRequiredViewAsType(source, R.id.checkbox_friday, "field 'checkboxFriday'", CheckBox.class);
    target.checkboxSaturday = Utils.findRequiredViewAsType(source, R.id.checkbox_saturday, "field 'checkboxSaturday'", CheckBox.class);
    target.llCheckGroup = Utils.findRequiredViewAsType(source, R.id.ll_check_group, "field 'llCheckGroup'", LinearLayout.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    // The save view gets only a click binding and no activity field, so tvSaveView is the only
    // reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoNewTimeSetingActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails fast instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rlStarttime = null;
    target.tvEndTime = null;
    target.rlEndtime = null;
    target.checkboxSunday = null;
    target.checkboxMonday = null;
    target.checkboxTuesday = null;
    target.checkboxWednesday = null;
    target.checkboxThursday = null;
    target.checkboxFriday = null;
    target.checkboxSaturday = null;
    target.llCheckGroup = null;
    target.tvStarttime = null;

    // Removing the listeners drops the anonymous classes, which each capture the activity as
    // target.
    rlStarttimeView.setOnClickListener(null);
    rlStarttimeView = null;
    rlEndtimeView.setOnClickListener(null);
    rlEndtimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
