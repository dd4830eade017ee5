/*
 * Binds the template screen's toolbar, name text and question list by id and nulls them on unbind.
 * Each lookup fails during binding if the view is missing or has another type, so the layout and
 * the fields must agree.
 */
package com.caldenex.westernmedicine.ui.patient.followup.send;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class SeeFollowTemplateActvity_ViewBinding implements Unbinder {
  private SeeFollowTemplateActvity target;

  @UiThread
  public SeeFollowTemplateActvity_ViewBinding(SeeFollowTemplateActvity target) {
    // With only the activity given, views are found under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeFollowTemplateActvity_ViewBinding(SeeFollowTemplateActvity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    SeeFollowTemplateActvity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTemplateName = null;
    target.baseListview = null;
  }
}
