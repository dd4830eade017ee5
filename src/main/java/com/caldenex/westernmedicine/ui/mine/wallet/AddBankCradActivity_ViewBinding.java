/*
 * Connects AddBankCradActivity's annotated fields to the views in its layout and sends clicks on
 * tvCode and tvBind to its onViewClicked method. The constructor looks up each view by id and
 * assigns it. For the two clickable views it also installs listeners and keeps the views, so that
 * unbind can detach those listeners later. unbind reverses all of this and may run only once.
 */
package com.caldenex.westernmedicine.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class AddBankCradActivity_ViewBinding implements Unbinder {
    private AddBankCradActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View view2131231360;
    private View view2131231346;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set, or the required lookups fail.
     */
    public AddBankCradActivity_ViewBinding(AddBankCradActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCradActivity_ViewBinding(final AddBankCradActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
        target.edCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_card_number, "field 'edCardNumber'", EditText.class);
        target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'edBankName'", EditText.class);
        target.edUserNumber = Utils.findRequiredViewAsType(source, R.id.ed_user_number, "field 'edUserNumber'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.rdCode = Utils.findRequiredViewAsType(source, R.id.rd_code, "field 'rdCode'", EditText.class);
        // findRequiredView throws if the id is absent; the message names both the field and the
        // click method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view2131231360 = view;
        // The debouncing listener passes the clicked view to onViewClicked, which switches on its
        // id to choose between sending a code and binding the card.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        view2131231346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCradActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.title = null;
        target.edUserName = null;
        target.edCardNumber = null;
        target.edBankName = null;
        target.edUserNumber = null;
        target.tvPhone = null;
        target.rdCode = null;
        target.tvCode = null;
        target.tvBind = null;

        // Removing the listeners breaks their link to target, which each anonymous listener
        // captures.
        view2131231360.setOnClickListener(null);
        view2131231360 = null;
        view2131231346.setOnClickListener(null);
        view2131231346 = null;
    }
}
