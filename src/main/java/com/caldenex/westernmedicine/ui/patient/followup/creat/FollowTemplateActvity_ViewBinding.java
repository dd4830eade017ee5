/*
 * Binds FollowTemplateActvity's toolbar, title text, title row, list and save button from a root
 * view. Clicks on the title row and on the save button go to the activity's single onClick(View),
 * which switches on the view id. Both listeners are debouncing, so rapid repeat taps are
 * suppressed. unbind nulls every bound field and removes both listeners. The one-argument
 * constructor takes the window's decor view as the root.
 */
package com.caldenex.westernmedicine.ui.patient.followup.creat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class FollowTemplateActvity_ViewBinding implements Unbinder {
  private FollowTemplateActvity target;

  /**
   * The title row and save button are held separately so unbind can detach their listeners after
   * the target's fields are nulled.
   */
  private View llTemplateNameView;

  private View tvSaveView;

  public FollowTemplateActvity_ViewBinding(FollowTemplateActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowTemplateActvity_ViewBinding(final FollowTemplateActvity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_template_name, "field 'llTemplateName' and method 'onClick'");
    target.llTemplateName = Utils.castView(view, R.id.ll_template_name, "field 'llTemplateName'", LinearLayout.class);
    llTemplateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onClick tells the title row and the save button
        // apart by id.
        target.onClick(p0);
      }
    });
    target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowTemplateActvity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTemplateName = null;
    target.llTemplateName = null;
    target.baseListview = null;
    target.tvSave = null;

    // Both listeners are removed so the views no longer reach the activity through them.
    llTemplateNameView.setOnClickListener(null);
    llTemplateNameView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
