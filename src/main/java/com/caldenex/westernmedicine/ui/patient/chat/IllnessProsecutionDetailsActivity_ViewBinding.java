/*
 * Binds IllnessProsecutionDetailsActivity's annotated fields to views in its layout and wires the
 * back text view to the activity's onClick. The constructor stores each view it finds in the
 * matching field. It also keeps the back view in tvBackView, so unbind can detach the click
 * listener. unbind then clears every field, and the binding cannot be used again.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class IllnessProsecutionDetailsActivity_ViewBinding implements Unbinder {
    private IllnessProsecutionDetailsActivity target;

    /**
     * Kept apart from target.tvBack so the listener can still be removed after the activity's
     * fields are cleared.
     */
    private View tvBackView;

    /**
     * Activity variant: all lookups start from the window's decor view.
     */
    public IllnessProsecutionDetailsActivity_ViewBinding(IllnessProsecutionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listener below can call back into it.
     */
    public IllnessProsecutionDetailsActivity_ViewBinding(final IllnessProsecutionDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not the expected
        // class; the message text names the field for that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivDoctorSex = Utils.findRequiredViewAsType(source, R.id.iv_doctor_sex, "field 'ivDoctorSex'", TextView.class);
        target.tvDoctorAge = Utils.findRequiredViewAsType(source, R.id.tv_doctor_age, "field 'tvDoctorAge'", TextView.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        target.tvToeat = Utils.findRequiredViewAsType(source, R.id.tv_toeat, "field 'tvToeat'", TextView.class);
        target.tvToallergy = Utils.findRequiredViewAsType(source, R.id.tv_toallergy, "field 'tvToallergy'", TextView.class);
        target.tvTohosiptol = Utils.findRequiredViewAsType(source, R.id.tv_tohosiptol, "field 'tvTohosiptol'", TextView.class);
        target.ivImgfirst = Utils.findRequiredViewAsType(source, R.id.iv_imgfirst, "field 'ivImgfirst'", ImageView.class);
        target.ivImgsecond = Utils.findRequiredViewAsType(source, R.id.iv_imgsecond, "field 'ivImgsecond'", ImageView.class);
        target.ivImgthird = Utils.findRequiredViewAsType(source, R.id.iv_imgthird, "field 'ivImgthird'", ImageView.class);
        View view;
        // The back view is found once and used twice, as the tvBack field and as the click source,
        // so its description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        // castView checks the type of the view already found, without a second lookup.
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so
        // rapid repeat taps on back do not call finish several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.llToeat = Utils.findRequiredViewAsType(source, R.id.ll_toeat, "field 'llToeat'", LinearLayout.class);
        target.llToallergy = Utils.findRequiredViewAsType(source, R.id.ll_toallergy, "field 'llToallergy'", LinearLayout.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.llTohosiptol = Utils.findRequiredViewAsType(source, R.id.ll_tohosiptol, "field 'llTohosiptol'", LinearLayout.class);
        target.tvLengthIllness = Utils.findRequiredViewAsType(source, R.id.tv_length_illness, "field 'tvLengthIllness'", TextView.class);
        target.llLengthIllness = Utils.findRequiredViewAsType(source, R.id.ll_length_illness, "field 'llLengthIllness'", LinearLayout.class);
        target.tvVisiting = Utils.findRequiredViewAsType(source, R.id.tv_visiting, "field 'tvVisiting'", TextView.class);
        target.llVisiting = Utils.findRequiredViewAsType(source, R.id.ll_visiting, "field 'llVisiting'", LinearLayout.class);
        target.tvAdv = Utils.findRequiredViewAsType(source, R.id.tv_adv, "field 'tvAdv'", TextView.class);
        target.llAdv = Utils.findRequiredViewAsType(source, R.id.ll_adv, "field 'llAdv'", LinearLayout.class);
        target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tvReviewTime'", TextView.class);
        target.llReviewTime = Utils.findRequiredViewAsType(source, R.id.ll_review_time, "field 'llReviewTime'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IllnessProsecutionDetailsActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvUserName = null;
        target.ivDoctorSex = null;
        target.tvDoctorAge = null;
        target.tvCondition = null;
        target.tvToeat = null;
        target.tvToallergy = null;
        target.tvTohosiptol = null;
        target.ivImgfirst = null;
        target.ivImgsecond = null;
        target.ivImgthird = null;
        target.tvBack = null;
        target.llToeat = null;
        target.llToallergy = null;
        target.tvHistory = null;
        target.llHistory = null;
        target.llTohosiptol = null;
        target.tvLengthIllness = null;
        target.llLengthIllness = null;
        target.tvVisiting = null;
        target.llVisiting = null;
        target.tvAdv = null;
        target.llAdv = null;
        target.tvReviewTime = null;
        target.llReviewTime = null;

        // Detaching the listener drops the reference to the activity that the listener holds
        // through the captured target.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
