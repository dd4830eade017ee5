/*
 * Connects the detail screen's view fields to views by id, and releases them again. The
 * one-argument constructor uses the activity window's decor view as the search root and passes it
 * to the two-argument constructor. That constructor looks up each id and casts the view to the
 * field's type. unbind nulls every field, so the activity holds no view references afterwards.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class MyResultFollowDetailActivity_ViewBinding implements Unbinder {
  private MyResultFollowDetailActivity target;

  public MyResultFollowDetailActivity_ViewBinding(MyResultFollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyResultFollowDetailActivity_ViewBinding(MyResultFollowDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the layout and the fields must agree.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.cvUserimg = Utils.findRequiredViewAsType(source, R.id.cv_userimg, "field 'cvUserimg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyResultFollowDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTemplateName = null;
    target.cvUserimg = null;
    target.tvUserName = null;
    target.ivUserSex = null;
    target.tvUserAge = null;
    target.tvTimes = null;
    target.baseListview = null;
    target.tvFollowTime = null;
  }
}
