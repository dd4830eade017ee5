/*
 * Connects CommonDrugsListActivity's annotated fields to views in its layout and sends the search
 * button's clicks to onViewClicked; unbind undoes both. Each lookup throws if a required view is
 * missing or has the wrong type, so the layout must contain all four ids.
 */
package com.caldenex.westernmedicine.ui.home.commondurg;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class CommonDrugsListActivity_ViewBinding implements Unbinder {
  private CommonDrugsListActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's fields are cleared.
   */
  private View tvSearchClickView;

  public CommonDrugsListActivity_ViewBinding(CommonDrugsListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommonDrugsListActivity_ViewBinding(final CommonDrugsListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvDrug = Utils.findRequiredViewAsType(source, R.id.lv_drug, "field 'lvDrug'", ListView.class);
  }

  @Override
  public void unbind() {
    CommonDrugsListActivity target = this.target;
    // Unbinding is allowed once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edSearch = null;
    target.tvSearch = null;
    target.lvDrug = null;

    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
