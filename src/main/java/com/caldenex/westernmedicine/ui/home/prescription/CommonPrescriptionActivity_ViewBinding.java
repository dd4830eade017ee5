/*
 * Connects the views of CommonPrescriptionActivity to its fields and sends clicks on ll_add to
 * onViewClicked; unbind undoes both.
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
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.RefreshLayout;

public class CommonPrescriptionActivity_ViewBinding implements Unbinder {
    private CommonPrescriptionActivity target;

    private View view7f08013c;

    public CommonPrescriptionActivity_ViewBinding(CommonPrescriptionActivity target) {
        // Uses the activity window's decor view as the root for the lookups below.
        this(target, target.getWindow().getDecorView());
    }

    public CommonPrescriptionActivity_ViewBinding(final CommonPrescriptionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has a different type, so a
        // layout that lacks any of these views fails at bind time rather than later with a null
        // field.
        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        // Kept so that unbind can detach the click listener from this same view.
        view7f08013c = view;
        // The debouncing listener drops a click that comes too soon after another, so a quick
        // double tap does not open the details screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommonPrescriptionActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseListview = null;
        target.cvSwipeLy = null;
        target.title = null;
        target.tvAdd = null;
        target.llAdd = null;

        // Detaches the listener so the view no longer calls into the activity after unbinding.
        view7f08013c.setOnClickListener(null);
        view7f08013c = null;
    }
}
