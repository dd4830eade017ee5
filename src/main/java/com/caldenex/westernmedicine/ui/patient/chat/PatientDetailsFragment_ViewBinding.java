/*
 * Connects PatientDetailsFragment to its layout. The constructor finds each annotated view in the
 * inflated source by id, stores it in the fragment's field, and wires the four clickable rows to
 * the fragment's onViewClicked. The row views are also kept here so unbind can detach their
 * listeners later. unbind is meant to run once, after which the fragment's view fields are null
 * and must not be used.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CircleImageView;

public class PatientDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private PatientDetailsFragment target;

    /**
     * Own references to the clickable rows, kept so their listeners can be cleared even after the
     * fragment's fields are nulled.
     */
    private View rlUpNikenameView;
    private View rlPersonalView;
    private View rlMedicalRecordView;
    private View rlGroupingView;

    public PatientDetailsFragment_ViewBinding(final PatientDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field if the id is missing from the
        // layout or the view has another type, so layout changes show up at bind time.
        target.mineVUserimg = Utils.findRequiredViewAsType(source, R.id.mine_v_userimg, "field 'mineVUserimg'", CircleImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.ivDoctorSex = Utils.findRequiredViewAsType(source, R.id.iv_doctor_sex, "field 'ivDoctorSex'", TextView.class);
        target.tvDoctorAge = Utils.findRequiredViewAsType(source, R.id.tv_doctor_age, "field 'tvDoctorAge'", TextView.class);
        // Clickable rows are found once, cast for the fragment's field, and kept as a plain View
        // for listener cleanup; the description names both the field and the method for error
        // messages.
        view = Utils.findRequiredView(source, R.id.rl_up_nikename, "field 'rlUpNikename' and method 'onViewClicked'");
        target.rlUpNikename = Utils.castView(view, R.id.rl_up_nikename, "field 'rlUpNikename'", RelativeLayout.class);
        rlUpNikenameView = view;
        // The debouncing listener drops a tap that comes right after another one, so a double tap
        // does not open two dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onViewClicked'");
        target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
        rlPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.tv_medical_record, "field 'tvMedicalRecord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_medical_record, "field 'rlMedicalRecord' and method 'onViewClicked'");
        target.rlMedicalRecord = Utils.castView(view, R.id.rl_medical_record, "field 'rlMedicalRecord'", RelativeLayout.class);
        rlMedicalRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.patientFrameLayout = Utils.findRequiredViewAsType(source, R.id.patient_frameLayout, "field 'patientFrameLayout'", FrameLayout.class);
        target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_grouping, "field 'rlGrouping' and method 'onViewClicked'");
        target.rlGrouping = Utils.castView(view, R.id.rl_grouping, "field 'rlGrouping'", RelativeLayout.class);
        rlGroupingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PatientDetailsFragment target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected once the fragment's view is gone, while
        // the fragment itself may live on.
        target.mineVUserimg = null;
        target.tvDoctorName = null;
        target.ivDoctorSex = null;
        target.tvDoctorAge = null;
        target.rlUpNikename = null;
        target.tvPersonal = null;
        target.rlPersonal = null;
        target.tvMedicalRecord = null;
        target.rlMedicalRecord = null;
        target.patientFrameLayout = null;
        target.tvNikeName = null;
        target.tvGroupName = null;
        target.rlGrouping = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back to the fragment.
        rlUpNikenameView.setOnClickListener(null);
        rlUpNikenameView = null;
        rlPersonalView.setOnClickListener(null);
        rlPersonalView = null;
        rlMedicalRecordView.setOnClickListener(null);
        rlMedicalRecordView = null;
        rlGroupingView.setOnClickListener(null);
        rlGroupingView = null;
    }
}
