/*
 * Binds the patient-selection activity's toolbar, expandable list, select-all checkbox, confirm
 * text view and bottom layout to fields on the target activity by looking each id up under a root
 * view. It also routes clicks on the confirm view to the activity's onViewClicked. The constructor
 * does all lookups at once. unbind() clears the fields and the click listener and may run only
 * once per binding.
 */
package com.caldenex.westernmedicine.ui.patient.massmessage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class SelecterPatienListActivity_ViewBinding implements Unbinder {
    private SelecterPatienListActivity target;

    private View viewTvSure;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs, or the required lookups fail.
     */
    public SelecterPatienListActivity_ViewBinding(SelecterPatienListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelecterPatienListActivity_ViewBinding(final SelecterPatienListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.baseExpandablelist = Utils.findRequiredViewAsType(source, R.id.base_expandablelist, "field 'baseExpandablelist'", ExpandableListView.class);
        target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
        // findRequiredView throws if the id is absent; the quoted description only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        // Kept separately so unbind can still detach the listener after the target's fields have
        // been nulled.
        viewTvSure = view;
        // DebouncingOnClickListener drops further taps that arrive while one click is still being
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlBoot = Utils.findRequiredViewAsType(source, R.id.rl_boot, "field 'rlBoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SelecterPatienListActivity target = this.target;
        // The first call nulls target, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.baseExpandablelist = null;
        target.ckAll = null;
        target.tvSure = null;
        target.rlBoot = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
