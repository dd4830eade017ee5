/*
 * Binds the edit-profile screen by looking up 28 views of an EditPersonalInformationActivity by id
 * and assigning them to the activity's fields. Fifteen of those views also get a debounced click
 * listener, and each listener calls the same onViewClicked(View) with the tapped view. The
 * activity must therefore tell the rows, the save view, the card images and their delete icons
 * apart by view id. Every lookup is required, so a layout missing any id throws during
 * construction. unbind reverses the work once: it nulls the fields, detaches every listener and
 * rejects any later call.
 */
package com.caldenex.westernmedicine.ui.mine.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.library.ShadowLayout;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class EditPersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null doubles as the marker that stops a second unbind.
   */
  private EditPersonalInformationActivity target;

  /**
   * Each ...View field below holds one clickable view, so unbind can remove its listener even
   * after the matching activity field has been cleared.
   */
  private View rlHeadView;

  private View rlUserHospitalView;

  private View rlUserDpnameView;

  private View rlUserPositioneView;

  private View tvSaveView;

  private View ivCardView;

  private View ivBackCardView;

  private View ivDoctorCardView;

  private View ivDoctorCard2View;

  private View rlNameView;

  private View rlIdcardView;

  private View ivCardDeleteView;

  private View ivBackCardDeleteView;

  private View ivDoctorCardDeleteView;

  private View ivDoctorCard2DeleteView;

  public EditPersonalInformationActivity_ViewBinding(EditPersonalInformationActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalInformationActivity_ViewBinding(final EditPersonalInformationActivity target,
      View source) {
    this.target = target;

    // Each clickable view is first found as a plain View so the same object can be cast into the
    // activity field and kept for unbind. Lookups run top to bottom, and a missing id throws at
    // that lookup, leaving the fields and listeners already set in place.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.mineVUserimg = Utils.findRequiredViewAsType(source, R.id.mine_v_userimg, "field 'mineVUserimg'", CircleImageView.class);
    // The description naming both the field and the method is the text used in the error if
    // R.id.rl_head is absent.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    // The listener passes the tapped view p0 through, for example the rl_head layout, so the
    // shared handler can switch on p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a typed lookup and no listener; the lookup fails if the found view is
    // not of the given class.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserCardnumber = Utils.findRequiredViewAsType(source, R.id.tv_user_cardnumber, "field 'tvUserCardnumber'", TextView.class);
    target.tvUserHospital = Utils.findRequiredViewAsType(source, R.id.tv_user_hospital, "field 'tvUserHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_hospital, "field 'rlUserHospital' and method 'onViewClicked'");
    target.rlUserHospital = Utils.castView(view, R.id.rl_user_hospital, "field 'rlUserHospital'", RelativeLayout.class);
    rlUserHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserDpname = Utils.findRequiredViewAsType(source, R.id.tv_user_dpname, "field 'tvUserDpname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_dpname, "field 'rlUserDpname' and method 'onViewClicked'");
    target.rlUserDpname = Utils.castView(view, R.id.rl_user_dpname, "field 'rlUserDpname'", RelativeLayout.class);
    rlUserDpnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPositione = Utils.findRequiredViewAsType(source, R.id.tv_user_positione, "field 'tvUserPositione'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_positione, "field 'rlUserPositione' and method 'onViewClicked'");
    target.rlUserPositione = Utils.castView(view, R.id.rl_user_positione, "field 'rlUserPositione'", RelativeLayout.class);
    rlUserPositioneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit texts are bound as fields only; no listener is attached to them here.
    target.edIntroduction = Utils.findRequiredViewAsType(source, R.id.ed_introduction, "field 'edIntroduction'", EditText.class);
    target.edGoodat = Utils.findRequiredViewAsType(source, R.id.ed_goodat, "field 'edGoodat'", EditText.class);
    // The save view goes to the same handler as the rows, so saving is chosen only by its id in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the four card images and each of its four delete icons gets its own listener, giving
    // eight more paths into the single handler.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_card, "field 'ivBackCard' and method 'onViewClicked'");
    target.ivBackCard = Utils.castView(view, R.id.iv_back_card, "field 'ivBackCard'", ImageView.class);
    ivBackCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doctor_card, "field 'ivDoctorCard' and method 'onViewClicked'");
    target.ivDoctorCard = Utils.castView(view, R.id.iv_doctor_card, "field 'ivDoctorCard'", ImageView.class);
    ivDoctorCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doctor_card2, "field 'ivDoctorCard2' and method 'onViewClicked'");
    target.ivDoctorCard2 = Utils.castView(view, R.id.iv_doctor_card2, "field 'ivDoctorCard2'", ImageView.class);
    ivDoctorCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idcard, "field 'rlIdcard' and method 'onViewClicked'");
    target.rlIdcard = Utils.castView(view, R.id.rl_idcard, "field 'rlIdcard'", RelativeLayout.class);
    rlIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_delete, "field 'ivCardDelete' and method 'onViewClicked'");
    target.ivCardDelete = Utils.castView(view, R.id.iv_card_delete, "field 'ivCardDelete'", ImageView.class);
    ivCardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ShadowLayout is bound only as a field, with no click handling.
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_card_delete, "field 'ivBackCardDelete' and method 'onViewClicked'");
    target.ivBackCardDelete = Utils.castView(view, R.id.iv_back_card_delete, "field 'ivBackCardDelete'", ImageView.class);
    ivBackCardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doctor_card_delete, "field 'ivDoctorCardDelete' and method 'onViewClicked'");
    target.ivDoctorCardDelete = Utils.castView(view, R.id.iv_doctor_card_delete, "field 'ivDoctorCardDelete'", ImageView.class);
    ivDoctorCardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doctor_card2_delete, "field 'ivDoctorCard2Delete' and method 'onViewClicked'");
    target.ivDoctorCard2Delete = Utils.castView(view, R.id.iv_doctor_card2_delete, "field 'ivDoctorCard2Delete'", ImageView.class);
    ivDoctorCard2DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup, so by now all fifteen listeners are installed.
    target.tvIntroductionNumber = Utils.findRequiredViewAsType(source, R.id.tv_introduction_number, "field 'tvIntroductionNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the guard, so it can be cleared on the binding
    // while its fields are still reset below.
    EditPersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before any other work means a second call fails at the guard even if this
    // one stops partway.
    this.target = null;

    // After this, any activity code that reads these fields gets null rather than a stale view.
    target.title = null;
    target.mineVUserimg = null;
    target.rlHead = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserCardnumber = null;
    target.tvUserHospital = null;
    target.rlUserHospital = null;
    target.tvUserDpname = null;
    target.rlUserDpname = null;
    target.tvUserPositione = null;
    target.rlUserPositione = null;
    target.edIntroduction = null;
    target.edGoodat = null;
    target.tvSave = null;
    target.ivCard = null;
    target.ivBackCard = null;
    target.ivDoctorCard = null;
    target.ivDoctorCard2 = null;
    target.rlName = null;
    target.rlIdcard = null;
    target.tvType = null;
    target.ivCardDelete = null;
    target.sl = null;
    target.ivBackCardDelete = null;
    target.ivDoctorCardDelete = null;
    target.ivDoctorCard2Delete = null;
    target.tvIntroductionNumber = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above. Reversing these two blocks would not help either, since the activity's fields
    // may not still hold the original views.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlUserHospitalView.setOnClickListener(null);
    rlUserHospitalView = null;
    rlUserDpnameView.setOnClickListener(null);
    rlUserDpnameView = null;
    rlUserPositioneView.setOnClickListener(null);
    rlUserPositioneView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    ivBackCardView.setOnClickListener(null);
    ivBackCardView = null;
    ivDoctorCardView.setOnClickListener(null);
    ivDoctorCardView = null;
    ivDoctorCard2View.setOnClickListener(null);
    ivDoctorCard2View = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlIdcardView.setOnClickListener(null);
    rlIdcardView = null;
    ivCardDeleteView.setOnClickListener(null);
    ivCardDeleteView = null;
    ivBackCardDeleteView.setOnClickListener(null);
    ivBackCardDeleteView = null;
    ivDoctorCardDeleteView.setOnClickListener(null);
    ivDoctorCardDeleteView = null;
    ivDoctorCard2DeleteView.setOnClickListener(null);
    ivDoctorCard2DeleteView = null;
  }
}
