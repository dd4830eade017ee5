/*
 * Connects the views of CommonPrescriptionFragment, found inside the given root view, to its
 * fields, sends clicks on ll_add to onViewClicked, and releases all of it in unbind.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class CommonPrescriptionFragment_ViewBinding implements Unbinder {
    private CommonPrescriptionFragment target;

    private View view7f08013c;

    /**
     * source is the root view that is searched for every id below.
     */
    public CommonPrescriptionFragment_ViewBinding(final CommonPrescriptionFragment target, View source) {
        this.target = target;

        View view;
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        // Found once as a plain View so that the same reference can both be cast into the field
        // and receive the click listener.
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        view7f08013c = view;
        // The debouncing listener ignores a click that comes too soon after another, so a double
        // tap does not start the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
        // Each required lookup throws if the id is absent or the type does not match.
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_emptyView, "field 'llEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommonPrescriptionFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAdd = null;
        target.llAdd = null;
        target.baseListview = null;
        target.cvSwipeLy = null;
        target.llEmptyView = null;

        // Detaches the listener so the view no longer calls into the fragment after unbinding.
        view7f08013c.setOnClickListener(null);
        view7f08013c = null;
    }
}
