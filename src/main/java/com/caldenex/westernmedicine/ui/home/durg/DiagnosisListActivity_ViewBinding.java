/*
 * Binds the diagnosis search screen's toolbar, keyword box, search button, result list and refresh
 * layout to the fields of a DiagnosisListActivity, and sends search-button clicks to
 * onViewClicked. The constructors fill the fields, and unbind clears them together with the
 * button's listener.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class DiagnosisListActivity_ViewBinding implements Unbinder {
  private DiagnosisListActivity target;

  /**
   * The search button is kept so that unbind can detach the click listener after the target's
   * fields are nulled.
   */
  private View tvSearchView;

  /**
   * Looks views up in the window's decor view, so the activity's content view has to be set before
   * this constructor runs.
   */
  public DiagnosisListActivity_ViewBinding(DiagnosisListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiagnosisListActivity_ViewBinding(final DiagnosisListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The clicked view is passed on because onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DiagnosisListActivity target = this.target;
    // Binding can be cleared only once; a repeated call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSearch = null;
    target.lvSearch = null;
    target.cvSwipeLy = null;
    target.edSearch = null;

    // Uses the stored view, since target.tvSearch was set to null a few lines above.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
