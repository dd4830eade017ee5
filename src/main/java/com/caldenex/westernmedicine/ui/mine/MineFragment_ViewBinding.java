/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each
 * required view under the given root and stores it in a fragment field. Twelve of those views also
 * get a click listener that calls back into the fragment. The fragment's fields are valid only
 * between this constructor and unbind(). unbind() reverses both steps, nulling the fragment's view
 * fields and detaching every listener it installed, and may run only once per instance.
 */
package com.caldenex.westernmedicine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CircleImageView;

/**
 * Holds the fragment only until unbind(); a null target marks the binding as already cleared.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Each of these twelve fields keeps one clickable view so unbind() can remove its listener
     * later; each must pair with a listener setup in the constructor, or that listener would keep
     * holding the fragment after unbind.
     */
    private View view2131230807;
    private View view2131230920;
    private View view2131230921;
    private View view2131230934;
    private View view2131231065;
    private View view2131231089;
    private View view2131231091;
    private View view2131231093;
    private View view2131231095;
    private View view2131231097;
    private View view2131231102;
    private View view2131362260;

    /**
     * source is the root searched for every id. Each lookup is required, so a layout lacking any
     * of these ids, or holding one under a different view type, stops the binding with an
     * exception whose message names the field, instead of leaving a null field.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps because the untyped view is also needed to
        // attach the listener and to keep in a field for unbind().
        view = Utils.findRequiredView(source, R.id.mine_v_userimg, "field 'mineVUserimg' and method 'onViewClicked'");
        target.mineVUserimg = Utils.castView(view, R.id.mine_v_userimg, "field 'mineVUserimg'", CircleImageView.class);
        view2131230807 = view;
        // The anonymous listener captures target, so while it is installed the view keeps the
        // fragment reachable. DebouncingOnClickListener drops a further click that arrives before
        // the previous click's re-enable step has run on the main thread, so a fast double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve clickable views route to the same onViewClicked(View), which must
                // tell them apart by the passed view's id.
                target.onViewClicked(v);
            }
        });
        // Display-only views get no listener and are not kept in a field of this class, since only
        // the fragment's field needs clearing.
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.tv_doctor_department, "field 'tvDoctorDepartment'", TextView.class);
        target.tvDoctorPosition = Utils.findRequiredViewAsType(source, R.id.tv_doctor_position, "field 'tvDoctorPosition'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_personal_information, "field 'rlPersonalInformation' and method 'onViewClicked'");
        target.rlPersonalInformation = Utils.castView(view, R.id.rl_personal_information, "field 'rlPersonalInformation'", RelativeLayout.class);
        view2131231065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_income, "field 'llOrderIncome' and method 'onViewClicked'");
        target.llOrderIncome = Utils.castView(view, R.id.ll_order_income, "field 'llOrderIncome'", LinearLayout.class);
        view2131230920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_prescribe_income, "field 'llPrescribeIncome' and method 'onViewClicked'");
        target.llPrescribeIncome = Utils.castView(view, R.id.ll_prescribe_income, "field 'llPrescribeIncome'", LinearLayout.class);
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_month_income, "field 'lMonthIncome' and method 'onViewClicked'");
        target.lMonthIncome = Utils.castView(view, R.id.l_month_income, "field 'lMonthIncome'", LinearLayout.class);
        view2131230934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
        target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_settings, "field 'rlServiceSettings' and method 'onViewClicked'");
        target.rlServiceSettings = Utils.castView(view, R.id.rl_service_settings, "field 'rlServiceSettings'", RelativeLayout.class);
        view2131231095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_prescription_records, "field 'rlPrescriptionRecords' and method 'onViewClicked'");
        target.rlPrescriptionRecords = Utils.castView(view, R.id.rl_prescription_records, "field 'rlPrescriptionRecords'", RelativeLayout.class);
        view2131231093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_management, "field 'rlPointManagement' and method 'onViewClicked'");
        target.rlPointManagement = Utils.castView(view, R.id.rl_point_management, "field 'rlPointManagement'", RelativeLayout.class);
        view2131231091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_common_phrases, "field 'rlCommonPhrases' and method 'onViewClicked'");
        target.rlCommonPhrases = Utils.castView(view, R.id.rl_common_phrases, "field 'rlCommonPhrases'", RelativeLayout.class);
        view2131231089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_system_settings, "field 'rlSystemSettings' and method 'onViewClicked'");
        target.rlSystemSettings = Utils.castView(view, R.id.rl_system_settings, "field 'rlSystemSettings'", RelativeLayout.class);
        view2131231097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The income and verification-status views below are likewise display-only; among the
        // rest, only tvToPersonal gets a click listener.
        target.tvOrderin = Utils.findRequiredViewAsType(source, R.id.tv_orderin, "field 'tvOrderin'", TextView.class);
        target.tvPrescriptionin = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionin, "field 'tvPrescriptionin'", TextView.class);
        target.tvMonthin = Utils.findRequiredViewAsType(source, R.id.tv_monthin, "field 'tvMonthin'", TextView.class);
        target.ivAuditsuccess = Utils.findRequiredViewAsType(source, R.id.iv_auditsuccess, "field 'ivAuditsuccess'", ImageView.class);
        target.tvVerifystatusTop = Utils.findRequiredViewAsType(source, R.id.tv_verifystatus_top, "field 'tvVerifystatusTop'", TextView.class);
        target.tvVerifystatusBoot = Utils.findRequiredViewAsType(source, R.id.tv_verifystatus_boot, "field 'tvVerifystatusBoot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_personal, "field 'tvToPersonal' and method 'onViewClicked'");
        target.tvToPersonal = Utils.castView(view, R.id.tv_to_personal, "field 'tvToPersonal'", TextView.class);
        view2131362260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVerifystatusOther = Utils.findRequiredViewAsType(source, R.id.iv_verifystatus_other, "field 'ivVerifystatusOther'", ImageView.class);
    }

    /**
     * Clears in two passes: first the fragment's view fields, then the listeners on the kept
     * views. After both passes, neither the fragment nor these views hold references to each
     * other.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target null and throws, so callers must invoke unbind() exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so a repeat call is rejected even if a later
        // step here throws.
        this.target = null;

        // Nulls all twenty-three view fields set in the constructor, including the twelve
        // clickable ones, so the fragment can't reach a stale view after its view is gone.
        target.mineVUserimg = null;
        target.tvDoctorName = null;
        target.tvDoctorDepartment = null;
        target.tvDoctorPosition = null;
        target.tvAddress = null;
        target.rlPersonalInformation = null;
        target.llOrderIncome = null;
        target.llPrescribeIncome = null;
        target.lMonthIncome = null;
        target.rlWallet = null;
        target.rlServiceSettings = null;
        target.rlPrescriptionRecords = null;
        target.rlPointManagement = null;
        target.rlCommonPhrases = null;
        target.rlSystemSettings = null;
        target.tvOrderin = null;
        target.tvPrescriptionin = null;
        target.tvMonthin = null;
        target.ivAuditsuccess = null;
        target.tvVerifystatusTop = null;
        target.tvVerifystatusBoot = null;
        target.tvToPersonal = null;
        target.ivVerifystatusOther = null;

        // Setting the listener to null drops the anonymous listener and the fragment it captured;
        // the kept view field is then nulled so this object holds no view either.
        view2131230807.setOnClickListener(null);
        view2131230807 = null;
        view2131231065.setOnClickListener(null);
        view2131231065 = null;
        view2131230920.setOnClickListener(null);
        view2131230920 = null;
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230934.setOnClickListener(null);
        view2131230934 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
        view2131231093.setOnClickListener(null);
        view2131231093 = null;
        view2131231091.setOnClickListener(null);
        view2131231091 = null;
        view2131231089.setOnClickListener(null);
        view2131231089 = null;
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
        view2131362260.setOnClickListener(null);
        view2131362260 = null;
    }
}
