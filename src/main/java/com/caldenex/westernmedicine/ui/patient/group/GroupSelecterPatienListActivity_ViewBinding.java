/*
 * Wires GroupSelecterPatienListActivity to its layout by finding the toolbar, list, refresh
 * layout, select-all box, confirm text and bottom bar by id and storing them in the activity's
 * fields. The confirm view also gets a click listener that calls onViewClicked through
 * DebouncingOnClickListener, which ignores rapid repeated clicks. unbind clears every field and
 * that listener, and may run only once.
 */
package com.caldenex.westernmedicine.ui.patient.group;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class GroupSelecterPatienListActivity_ViewBinding implements Unbinder {
  private GroupSelecterPatienListActivity target;

  private View tvSureView;

  @UiThread
  public GroupSelecterPatienListActivity_ViewBinding(GroupSelecterPatienListActivity target) {
    // The one-argument form searches under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelecterPatienListActivity_ViewBinding(final GroupSelecterPatienListActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    // The untyped lookup is used because the same view serves both as a field and as the click
    // source; the error message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Kept so unbind can remove the click listener it attaches below.
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlBoot = Utils.findRequiredViewAsType(source, R.id.rl_boot, "field 'rlBoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSelecterPatienListActivity target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.baseListview = null;
    target.cvSwipeLy = null;
    target.ckAll = null;
    target.tvSure = null;
    target.rlBoot = null;

    // Removing the listener stops a late click from calling onViewClicked on the released
    // activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
