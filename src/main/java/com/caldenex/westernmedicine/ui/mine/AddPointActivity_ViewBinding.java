/*
 * Connects the form fields of AddPointActivity to views in its layout and sends clicks on the
 * confirm button and the area row to onViewClicked. Each lookup fails at once if a required view
 * is missing or has the wrong type, so a layout that lacks one of these ids breaks the screen when
 * it opens, not on a later tap. The area text is bound as a TextView, since the picker fills it
 * rather than the keyboard. unbind nulls every bound field, detaches both click listeners and
 * rejects a second call.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class AddPointActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AddPointActivity target;

  private View view2131231195;

  private View view2131231529;

  public AddPointActivity_ViewBinding(AddPointActivity target) {
    // Searching the decor view means each id only has to exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AddPointActivity_ViewBinding(final AddPointActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.edPointHospitel = Utils.findRequiredViewAsType(source, R.id.ed_point_hospitel, "field 'edPointHospitel'", EditText.class);
    target.edDepartment = Utils.findRequiredViewAsType(source, R.id.ed_department, "field 'edDepartment'", EditText.class);
    target.edCicty = Utils.findRequiredViewAsType(source, R.id.tv_cicty, "field 'edCicty'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231529 = view;
    // The debouncing listener drops rapid repeat taps, so one double tap on confirm does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cicty, "field 'rlCicty' and method 'onViewClicked'");
    target.rlCicty = Utils.castView(view, R.id.rl_cicty, "field 'rlCicty'", RelativeLayout.class);
    view2131231195 = view;
    // The whole area row is clickable, not only its text, and both rows lead to the same
    // onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPointActivity target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edPointHospitel = null;
    target.edDepartment = null;
    target.edCicty = null;
    target.edAddress = null;
    target.tvSure = null;
    target.rlCicty = null;

    // Listeners are removed before the views are dropped, so the views stop calling into the
    // activity.
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
  }
}
