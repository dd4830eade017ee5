/*
 * Binds PatientChatActivity's annotated view fields from a source view and sends clicks on the
 * health file label, the type row and the buying-medicine row to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that source. The three
 * clickable views are kept in fields so that unbind, after nulling every bound field of the
 * target, can detach their listeners.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class PatientChatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PatientChatActivity target;

  private View view2131231446;

  private View view2131231074;

  private View view2131231193;

  @UiThread
  public PatientChatActivity_ViewBinding(PatientChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientChatActivity_ViewBinding(final PatientChatActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view or one of the wrong type throws, naming the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_health_file, "field 'tvHealthFile' and method 'onViewClicked'");
    target.tvHealthFile = Utils.castView(view, R.id.tv_health_file, "field 'tvHealthFile'", TextView.class);
    view2131231446 = view;
    // The debouncing listener filters repeat clicks arriving in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vHealthFile = Utils.findRequiredView(source, R.id.v_health_file, "field 'vHealthFile'");
    target.vReport = Utils.findRequiredView(source, R.id.v_report, "field 'vReport'");
    target.patientFrameLayout = Utils.findRequiredViewAsType(source, R.id.patient_frameLayout, "field 'patientFrameLayout'", FrameLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_buying_medicine, "field 'rlBuyingMedicine' and method 'onViewClicked'");
    target.rlBuyingMedicine = Utils.castView(view, R.id.rl_buying_medicine, "field 'rlBuyingMedicine'", RelativeLayout.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientChatActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvHealthFile = null;
    target.tvReport = null;
    target.tvType = null;
    target.llType = null;
    target.vHealthFile = null;
    target.vReport = null;
    target.patientFrameLayout = null;
    target.rlTop = null;
    target.rlBuyingMedicine = null;

    // Listeners are removed so the stored views no longer reach the target activity.
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
  }
}
