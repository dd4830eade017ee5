/*
 * Binds PersonalInformationActivity's toolbar, avatar and text views from a view tree. Taps on the
 * see-card and edit views go to the activity's onViewClicked(View), which tells them apart by id.
 * Lookups run in order and each is required, so a missing id throws with the earlier fields
 * already set. unbind clears every field and both listeners, and throws if called a second time.
 */
package com.caldenex.westernmedicine.ui.mine.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null here as already unbound and throws.
   */
  private PersonalInformationActivity target;

  /**
   * This field and tvEditView hold the two clickable views so their listeners can be detached
   * after the activity's fields are nulled.
   */
  private View tvSeeCardView;

  private View tvEditView;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The decor view is the search root, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.mineVUserimg = Utils.findRequiredViewAsType(source, R.id.mine_v_userimg, "field 'mineVUserimg'", CircleImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserCardnumber = Utils.findRequiredViewAsType(source, R.id.tv_user_cardnumber, "field 'tvUserCardnumber'", TextView.class);
    target.tvUserHospital = Utils.findRequiredViewAsType(source, R.id.tv_user_hospital, "field 'tvUserHospital'", TextView.class);
    target.tvUserDpname = Utils.findRequiredViewAsType(source, R.id.tv_user_dpname, "field 'tvUserDpname'", TextView.class);
    target.tvUserPositione = Utils.findRequiredViewAsType(source, R.id.tv_user_positione, "field 'tvUserPositione'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_card, "field 'tvSeeCard' and method 'onViewClicked'");
    target.tvSeeCard = Utils.castView(view, R.id.tv_see_card, "field 'tvSeeCard'", TextView.class);
    tvSeeCardView = view;
    // The anonymous listener captures the final target parameter and hands it the tapped view p0,
    // which the activity switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card-remarks, introduction and good-at views are bound as fields only, with no click
    // handling.
    target.tvCardRemarks = Utils.findRequiredViewAsType(source, R.id.tv_card_remarks, "field 'tvCardRemarks'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvGoodat = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'tvGoodat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the guard above.
    this.target = null;

    target.title = null;
    target.mineVUserimg = null;
    target.tvType = null;
    target.tvRemarks = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserCardnumber = null;
    target.tvUserHospital = null;
    target.tvUserDpname = null;
    target.tvUserPositione = null;
    target.tvSeeCard = null;
    target.tvCardRemarks = null;
    target.tvIntroduction = null;
    target.tvGoodat = null;
    target.tvEdit = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null, and removing them drops the listeners' captured reference to the activity.
    tvSeeCardView.setOnClickListener(null);
    tvSeeCardView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
