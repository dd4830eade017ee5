/*
 * Connects ComeinDetailsActivity's annotated fields to the matching views in its layout, and
 * clears them again on unbind. None of these views gets a click listener, so binding is plain
 * lookups by id. Each lookup is required, so a layout missing any id fails at bind time rather
 * than later.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class ComeinDetailsActivity_ViewBinding implements Unbinder {
    private ComeinDetailsActivity target;

    /**
     * Searches from the window's decor view, so this must run after the activity's content view
     * has been set.
     */
    public ComeinDetailsActivity_ViewBinding(ComeinDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComeinDetailsActivity_ViewBinding(ComeinDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // type, and names the field in the error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvBackPrice = Utils.findRequiredViewAsType(source, R.id.tv_back_price, "field 'tvBackPrice'", TextView.class);
        target.tvBackTime = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'tvBackTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ComeinDetailsActivity target = this.target;
        // Throws on a second call, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's hold on its views after unbinding.
        target.title = null;
        target.tvIncome = null;
        target.tvType = null;
        target.tvDetail = null;
        target.tvAllPrice = null;
        target.tvBackPrice = null;
        target.tvBackTime = null;
        target.tvOrderNumber = null;
        target.tvPayNumber = null;
        target.tvPayTime = null;
    }
}
