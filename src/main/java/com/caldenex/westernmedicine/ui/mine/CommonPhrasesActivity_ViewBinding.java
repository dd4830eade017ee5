/*
 * Binds CommonPhrasesActivity's title, list and refresh layout to views found by id under a root
 * view, and clears those fields again on unbind.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class CommonPhrasesActivity_ViewBinding implements Unbinder {
  private CommonPhrasesActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public CommonPhrasesActivity_ViewBinding(CommonPhrasesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonPhrasesActivity_ViewBinding(CommonPhrasesActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.lvCommonPhrases = Utils.findRequiredViewAsType(source, R.id.lv_common_phrases, "field 'lvCommonPhrases'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonPhrasesActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvCommonPhrases = null;
    target.cvSwipeLy = null;
  }
}
