/*
 * Connects HistoricaRecordDetailsActivity's @BindView fields to views in its layout and releases
 * them again. The constructors look up each id under a root view and store the view in the
 * matching field. unbind clears those fields and may be called only once per binding.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class HistoricaRecordDetailsActivity_ViewBinding implements Unbinder {
    private HistoricaRecordDetailsActivity target;

    /**
     * Activity variant: the window's decor view serves as the root for all view lookups.
     */
    public HistoricaRecordDetailsActivity_ViewBinding(HistoricaRecordDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoricaRecordDetailsActivity_ViewBinding(HistoricaRecordDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorDep = Utils.findRequiredViewAsType(source, R.id.tv_doctor_dep, "field 'tvDoctorDep'", TextView.class);
        target.tvDoctorTime = Utils.findRequiredViewAsType(source, R.id.tv_doctor_time, "field 'tvDoctorTime'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
        target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
        target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    }

    @Override
    public void unbind() {
        HistoricaRecordDetailsActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after they are released.
        target.title = null;
        target.tvUserName = null;
        target.tvUserSex = null;
        target.tvAge = null;
        target.tvDoctorName = null;
        target.tvDoctorDep = null;
        target.tvDoctorTime = null;
        target.tv_desc = null;
        target.tvDiagnosis = null;
        target.ivImage1 = null;
        target.ivImage2 = null;
        target.ivImage3 = null;
    }
}
