/*
 * Connects QuickInquiryActivity's view fields to the views with matching ids, sends clicks on the
 * refuse and communication views to the activity's onClick, and undoes both on unbind. Every
 * lookup is required, so a missing or wrongly typed view fails while binding. The two clickable
 * views are kept in their own fields so that unbind can still remove their listeners after the
 * activity's fields are nulled.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class QuickInquiryActivity_ViewBinding implements Unbinder {
    private QuickInquiryActivity target;

    /**
     * Holds the refuse view so unbind can detach its click listener. It is set once, in the
     * constructor.
     */
    private View view2131231509;
    /**
     * Holds the communication view for the same reason.
     */
    private View view2131231362;

    public QuickInquiryActivity_ViewBinding(QuickInquiryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below call back into it.
     */
    public QuickInquiryActivity_ViewBinding(final QuickInquiryActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivDoctorSex = Utils.findRequiredViewAsType(source, R.id.iv_doctor_sex, "field 'ivDoctorSex'", TextView.class);
        target.tvDoctorAge = Utils.findRequiredViewAsType(source, R.id.tv_doctor_age, "field 'tvDoctorAge'", TextView.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        target.tvTohosiptol = Utils.findRequiredViewAsType(source, R.id.tv_tohosiptol, "field 'tvTohosiptol'", TextView.class);
        target.tvSickenTime = Utils.findRequiredViewAsType(source, R.id.tv_sicken_time, "field 'tvSickenTime'", TextView.class);
        target.ivImgfirst = Utils.findRequiredViewAsType(source, R.id.iv_imgfirst, "field 'ivImgfirst'", ImageView.class);
        target.ivImgsecond = Utils.findRequiredViewAsType(source, R.id.iv_imgsecond, "field 'ivImgsecond'", ImageView.class);
        target.ivImgthird = Utils.findRequiredViewAsType(source, R.id.iv_imgthird, "field 'ivImgthird'", ImageView.class);
        // findRequiredView followed by castView keeps the raw view for the listener and also
        // checks its type for the field. The description names the method as well, so a failure
        // points at the click binding.
        view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
        target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        view2131231509 = view;
        // DebouncingOnClickListener passes a click to doClick but drops repeats that arrive too
        // quickly, so a double tap does not send two status changes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_communication, "field 'tvCommunication' and method 'onClick'");
        target.tvCommunication = Utils.castView(view, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
        view2131231362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llOpenBoot = Utils.findRequiredViewAsType(source, R.id.ll_open_boot, "field 'llOpenBoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuickInquiryActivity target = this.target;
        // Unbinding twice throws, since target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvUserName = null;
        target.ivDoctorSex = null;
        target.tvDoctorAge = null;
        target.tvCondition = null;
        target.tvTohosiptol = null;
        target.tvSickenTime = null;
        target.ivImgfirst = null;
        target.ivImgsecond = null;
        target.ivImgthird = null;
        target.tvRefuse = null;
        target.tvCommunication = null;
        target.llOpenBoot = null;

        // Clearing the listeners stops the views from holding the anonymous listeners that
        // reference the activity.
        view2131231509.setOnClickListener(null);
        view2131231509 = null;
        view2131231362.setOnClickListener(null);
        view2131231362 = null;
    }
}
