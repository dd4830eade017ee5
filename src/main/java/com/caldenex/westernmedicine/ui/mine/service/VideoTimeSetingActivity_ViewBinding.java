/*
 * Looks up the toolbar, weekday checkboxes, period list and save view of the period-list layout by
 * resource ID and assigns them to the activity's fields; unbind clears them again. Lookups go
 * through Butter Knife's required-view helpers, which throw when an ID is missing or has the wrong
 * type. No listeners are attached here, because the activity installs its own in afterCreate, so
 * unbind only nulls fields.
 */
package com.caldenex.westernmedicine.ui.mine.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class VideoTimeSetingActivity_ViewBinding implements Unbinder {
  private VideoTimeSetingActivity target;

  public VideoTimeSetingActivity_ViewBinding(VideoTimeSetingActivity target) {
    // Uses the activity's decor view as the root, so every ID must be inside the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public VideoTimeSetingActivity_ViewBinding(VideoTimeSetingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.checkboxSunday = Utils.findRequiredViewAsType(source, R.id.checkbox_sunday, "field 'checkboxSunday'", CheckBox.class);
    target.checkboxMonday = Utils.findRequiredViewAsType(source, R.id.checkbox_monday, "field 'checkboxMonday'", CheckBox.class);
    target.checkboxTuesday = Utils.findRequiredViewAsType(source, R.id.checkbox_tuesday, "field 'checkboxTuesday'", CheckBox.class);
    target.checkboxWednesday = Utils.findRequiredViewAsType(source, R.id.checkbox_wednesday, "field 'checkboxWednesday'", CheckBox.class);
    target.checkboxThursday = Utils.findRequiredViewAsType(source, R.id.checkbox_thursday, "field 'checkboxThursday'", CheckBox.class);
    target.checkboxFriday = Utils.findRequiredViewAsType(source, R.id.checkbox_friday, "field 'checkboxFriday'", CheckBox.class);
    target.checkboxSaturday = Utils.findRequiredViewAsType(source, R.id.checkbox_saturday, "field 'checkboxSaturday'", CheckBox.class);
    target.llCheckGroup = Utils.findRequiredViewAsType(source, R.id.ll_check_group, "field 'llCheckGroup'", LinearLayout.class);
    target.lvOpenserviceSettime = Utils.findRequiredViewAsType(source, R.id.lv_openservice_settime, "field 'lvOpenserviceSettime'", ListView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoTimeSetingActivity target = this.target;
    // A second unbind throws because target was already cleared; clearing it before nulling the
    // fields is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.checkboxSunday = null;
    target.checkboxMonday = null;
    target.checkboxTuesday = null;
    target.checkboxWednesday = null;
    target.checkboxThursday = null;
    target.checkboxFriday = null;
    target.checkboxSaturday = null;
    target.llCheckGroup = null;
    target.lvOpenserviceSettime = null;
    target.tvSave = null;
  }
}
