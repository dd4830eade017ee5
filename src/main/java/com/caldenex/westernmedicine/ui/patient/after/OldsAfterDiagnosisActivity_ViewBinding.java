/*
 * Binds the activity's toolbar, list and refresh layout into its fields. The constructors look
 * each required view up by id under a root view, and unbind clears the fields again.
 */
package com.caldenex.westernmedicine.ui.patient.after;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class OldsAfterDiagnosisActivity_ViewBinding implements Unbinder {
  private OldsAfterDiagnosisActivity target;

  public OldsAfterDiagnosisActivity_ViewBinding(OldsAfterDiagnosisActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OldsAfterDiagnosisActivity_ViewBinding(OldsAfterDiagnosisActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    OldsAfterDiagnosisActivity target = this.target;
    // unbind may run only once; target is nulled so that a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.baseListview = null;
    target.cvSwipeLy = null;
  }
}
