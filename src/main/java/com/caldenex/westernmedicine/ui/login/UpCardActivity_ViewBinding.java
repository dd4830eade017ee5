/*
 * Connects UpCardActivity's view fields and click handler to the views found under a given root.
 * The constructor looks up each required id, casts the view to its field's type, and sends clicks
 * on the nine clickable views through a debouncing listener to onViewClicked. It keeps its own
 * references to those nine views, and unbind uses them to detach the listeners after it clears the
 * activity's fields. Bindings can be cleared once; target becomes null to mark that.
 */
package com.caldenex.westernmedicine.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.library.ShadowLayout;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class UpCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null means the bindings have already been
   * cleared.
   */
  private UpCardActivity target;

  /**
   * Held separately so unbind can still reach these views after it has set the activity's fields
   * to null.
   */
  private View ivCardView;
  private View ivCardDeleteView;
  private View ivBackCardView;
  private View ivBackCardDeleteView;
  private View ivDoctorCardView;
  private View ivDoctorCardDeleteView;
  private View ivDoctorCard2View;
  private View ivDoctorCard2DeleteView;
  private View tvSureView;

  /**
   * Uses the activity window's decor view as the root, so lookups only find views that are already
   * in that window.
   */
  public UpCardActivity_ViewBinding(UpCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpCardActivity_ViewBinding(final UpCardActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the error reported when the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    // A debouncing listener ignores a click that follows another one too closely. All nine
    // listeners call the same method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_delete, "field 'ivCardDelete' and method 'onViewClicked'");
    target.ivCardDelete = Utils.castView(view, R.id.iv_card_delete, "field 'ivCardDelete'", ImageView.class);
    ivCardDeleteView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back_card_delete, "field 'ivBackCardDelete' and method 'onViewClicked'");
    target.ivBackCardDelete = Utils.castView(view, R.id.iv_back_card_delete, "field 'ivBackCardDelete'", ImageView.class);
    ivBackCardDeleteView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_doctor_card_delete, "field 'ivDoctorCardDelete' and method 'onViewClicked'");
    target.ivDoctorCardDelete = Utils.castView(view, R.id.iv_doctor_card_delete, "field 'ivDoctorCardDelete'", ImageView.class);
    ivDoctorCardDeleteView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_doctor_card2_delete, "field 'ivDoctorCard2Delete' and method 'onViewClicked'");
    target.ivDoctorCard2Delete = Utils.castView(view, R.id.iv_doctor_card2_delete, "field 'ivDoctorCard2Delete'", ImageView.class);
    ivDoctorCard2DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, so no view reference is kept for them.
    target.edGoodat = Utils.findRequiredViewAsType(source, R.id.ed_goodat, "field 'edGoodat'", EditText.class);
    target.edIntroduction = Utils.findRequiredViewAsType(source, R.id.ed_introduction, "field 'edIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is cleared before any other work, so a second call
    // hits the null check and throws IllegalStateException.
    UpCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivCard = null;
    target.ivCardDelete = null;
    target.ivBackCard = null;
    target.ivBackCardDelete = null;
    target.ivDoctorCard = null;
    target.ivDoctorCardDelete = null;
    target.ivDoctorCard2 = null;
    target.ivDoctorCard2Delete = null;
    target.edGoodat = null;
    target.edIntroduction = null;
    target.tvSure = null;
    target.sl = null;

    // Listeners are removed through the saved views because the activity's matching fields were
    // already set to null above.
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    ivCardDeleteView.setOnClickListener(null);
    ivCardDeleteView = null;
    ivBackCardView.setOnClickListener(null);
    ivBackCardView = null;
    ivBackCardDeleteView.setOnClickListener(null);
    ivBackCardDeleteView = null;
    ivDoctorCardView.setOnClickListener(null);
    ivDoctorCardView = null;
    ivDoctorCardDeleteView.setOnClickListener(null);
    ivDoctorCardDeleteView = null;
    ivDoctorCard2View.setOnClickListener(null);
    ivDoctorCard2View = null;
    ivDoctorCard2DeleteView.setOnClickListener(null);
    ivDoctorCard2DeleteView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
