/*
 * Binds ConsultationServiceActivity's views and routes clicks on the three tab headers to its
 * onViewClicked; unbind reverses this. The header views are also kept in their own fields, because
 * unbind nulls the activity's fields before it detaches the listeners. target being null marks the
 * bindings as already cleared.
 */
package com.caldenex.westernmedicine.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ConsultationServiceActivity_ViewBinding implements Unbinder {
  private ConsultationServiceActivity target;

  /**
   * These references survive the nulling of the target's fields so that unbind can still remove
   * each click listener.
   */
  private View boundGraphicHeadView;
  private View boundPhoneHeadView;
  private View boundVideoHeadView;

  public ConsultationServiceActivity_ViewBinding(ConsultationServiceActivity target) {
    // Using the decor view as the root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationServiceActivity_ViewBinding(final ConsultationServiceActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable header: it is found as a plain View, so the error text can
    // name both the field and the method, and it is then cast to TextView for the field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_graphic_consultation_head, "field 'tvGraphicConsultationHead' and method 'onViewClicked'");
    target.tvGraphicConsultationHead = Utils.castView(view, R.id.tv_graphic_consultation_head, "field 'tvGraphicConsultationHead'", TextView.class);
    boundGraphicHeadView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick forwards
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id to pick the tab.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_advisory_head, "field 'tvPhoneAdvisoryHead' and method 'onViewClicked'");
    target.tvPhoneAdvisoryHead = Utils.castView(view, R.id.tv_phone_advisory_head, "field 'tvPhoneAdvisoryHead'", TextView.class);
    boundPhoneHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_consultation_head, "field 'tvVideoConsultationHead' and method 'onViewClicked'");
    target.tvVideoConsultationHead = Utils.castView(view, R.id.tv_video_consultation_head, "field 'tvVideoConsultationHead'", TextView.class);
    boundVideoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator views are declared as plain View in the activity, so they are bound without a
    // cast.
    target.ivGraphicConsultationHead = Utils.findRequiredView(source, R.id.iv_graphic_consultation_head, "field 'ivGraphicConsultationHead'");
    target.ivPhoneAdvisoryHead = Utils.findRequiredView(source, R.id.iv_phone_advisory_head, "field 'ivPhoneAdvisoryHead'");
    target.ivVideoConsultationHead = Utils.findRequiredView(source, R.id.iv_video_consultation_head, "field 'ivVideoConsultationHead'");
    target.serviceFrameLayout = Utils.findRequiredViewAsType(source, R.id.service_frameLayout, "field 'serviceFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationServiceActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvGraphicConsultationHead = null;
    target.tvPhoneAdvisoryHead = null;
    target.tvVideoConsultationHead = null;
    target.ivGraphicConsultationHead = null;
    target.ivPhoneAdvisoryHead = null;
    target.ivVideoConsultationHead = null;
    target.serviceFrameLayout = null;

    // Detaching the listeners matters because the anonymous listeners capture target, and
    // otherwise the views would keep a reference to the activity.
    boundGraphicHeadView.setOnClickListener(null);
    boundGraphicHeadView = null;
    boundPhoneHeadView.setOnClickListener(null);
    boundPhoneHeadView = null;
    boundVideoHeadView.setOnClickListener(null);
    boundVideoHeadView = null;
  }
}
