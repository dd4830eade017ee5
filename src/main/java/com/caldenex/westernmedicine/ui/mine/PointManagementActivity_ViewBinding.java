/*
 * Binds a PointManagementActivity to its layout by putting four required views into the activity's
 * fields. A click on the add button is routed to onViewClicked(). unbind() clears those fields and
 * the button's listener, and may be called only once.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class PointManagementActivity_ViewBinding implements Unbinder {
    private PointManagementActivity target;

    private View view2131231327;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set.
     */
    public PointManagementActivity_ViewBinding(PointManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointManagementActivity_ViewBinding(final PointManagementActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        // The add button is kept in view2131231327 so unbind() can detach its listener, which
        // captures the activity.
        view = Utils.findRequiredView(source, R.id.tv_add_point, "field 'tvAddPoint' and method 'onViewClicked'");
        target.tvAddPoint = Utils.castView(view, R.id.tv_add_point, "field 'tvAddPoint'", TextView.class);
        view2131231327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.lvPoint = Utils.findRequiredViewAsType(source, R.id.lv_point, "field 'lvPoint'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        PointManagementActivity target = this.target;
        // A second call finds target null and throws; target is nulled before the fields so a
        // repeat is always rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvAddPoint = null;
        target.lvPoint = null;
        target.cvSwipeLy = null;

        view2131231327.setOnClickListener(null);
        view2131231327 = null;
    }
}
