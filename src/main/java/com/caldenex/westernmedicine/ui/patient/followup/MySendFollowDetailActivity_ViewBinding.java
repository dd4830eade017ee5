/*
 * Attaches the sent-follow-up detail screen's view fields to views by id, and releases them. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id in the given root and casts the view to the field's type. unbind clears target
 * first and then every field.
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

public class MySendFollowDetailActivity_ViewBinding implements Unbinder {
  private MySendFollowDetailActivity target;

  public MySendFollowDetailActivity_ViewBinding(MySendFollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySendFollowDetailActivity_ViewBinding(MySendFollowDetailActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws an exception naming the field, so this layout
    // must contain all of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.cvUserimg = Utils.findRequiredViewAsType(source, R.id.cv_userimg, "field 'cvUserimg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
  }

  @Override
  public void unbind() {
    MySendFollowDetailActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of nulling the fields again.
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
  }
}
