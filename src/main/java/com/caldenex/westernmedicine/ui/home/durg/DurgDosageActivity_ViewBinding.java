/*
 * Binds the dosage screen's views into a DurgDosageActivity with ButterKnife. The constructor
 * looks up 25 views from a source view and stores them in the activity's fields. Twelve of those
 * views also get a debounced click listener, and every listener forwards to the activity's single
 * onViewClicked(View). unbind() reverses all of this exactly once: it nulls the activity's fields,
 * detaches each listener and drops the retained views, so the binding cannot be reused after that.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class DurgDosageActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. That null state is what makes a second unbind call throw.
   */
  private DurgDosageActivity target;

  /**
   * These twelve View fields keep each view that was given a click listener, only so unbind can
   * detach it later. Views bound without a listener are not kept here.
   */
  private View view2131230966;

  private View view2131230969;

  private View view2131231200;

  private View view2131230999;

  private View view2131231000;

  private View view2131231234;

  private View view2131231229;

  private View view2131231230;

  private View view2131231373;

  private View view2131231529;

  private View view2131230967;

  private View view2131230968;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise each required lookup below fails with an exception.
   */
  public DurgDosageActivity_ViewBinding(DurgDosageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups go in layout-field order and none depends on an earlier one; the order only decides
   * which missing view is reported first. Each findRequiredView, castView and
   * findRequiredViewAsType call throws if the id is absent or the view has another class, so a
   * layout change that drops or retypes one of these views fails here at bind time rather than
   * later as a null or ClassCastException.
   */
  public DurgDosageActivity_ViewBinding(final DurgDosageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored in
    // its retained field for unbind, then given its listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonToolbar.class);
    target.tvDurgName = Utils.findRequiredViewAsType(source, R.id.tv_durg_name, "field 'tvDurgName'", TextView.class);
    target.tvDurgType = Utils.findRequiredViewAsType(source, R.id.tv_durg_type, "field 'tvDurgType'", TextView.class);
    // The quoted description is used only in the exception message when the lookup fails; it has
    // no effect on a successful bind.
    view = Utils.findRequiredView(source, R.id.iv_drugdosage_add, "field 'ivDrugdosageAdd' and method 'onViewClicked'");
    target.ivDrugdosageAdd = Utils.castView(view, R.id.iv_drugdosage_add, "field 'ivDrugdosageAdd'", ImageView.class);
    view2131230966 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on an add or
    // delete button is not passed through as two separate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen forwards to this same method with the clicked view
        // as argument, so onViewClicked must tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drugdosage_delete, "field 'ivDrugdosageDelete' and method 'onViewClicked'");
    target.ivDrugdosageDelete = Utils.castView(view, R.id.iv_drugdosage_delete, "field 'ivDrugdosageDelete'", ImageView.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText despite its tv prefix, so the layout view must be an EditText or
    // subclass. tvSingleDoseNumber and tvDrugdosageDay below are only plain TextViews.
    target.tvDrugdosageNumber = Utils.findRequiredViewAsType(source, R.id.tv_drugdosage_number, "field 'tvDrugdosageNumber'", EditText.class);
    target.tvDrugEvaluationRate = Utils.findRequiredViewAsType(source, R.id.tv_drug_evaluation_rate, "field 'tvDrugEvaluationRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_drug_evaluation_rate, "field 'rlDrugEvaluationRate' and method 'onViewClicked'");
    target.rlDrugEvaluationRate = Utils.castView(view, R.id.rl_drug_evaluation_rate, "field 'rlDrugEvaluationRate'", RelativeLayout.class);
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_dose_add, "field 'ivSingleDoseAdd' and method 'onViewClicked'");
    target.ivSingleDoseAdd = Utils.castView(view, R.id.iv_single_dose_add, "field 'ivSingleDoseAdd'", ImageView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_dose_delete, "field 'ivSingleDoseDelete' and method 'onViewClicked'");
    target.ivSingleDoseDelete = Utils.castView(view, R.id.iv_single_dose_delete, "field 'ivSingleDoseDelete'", ImageView.class);
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSingleDoseNumber = Utils.findRequiredViewAsType(source, R.id.tv_single_dose_number, "field 'tvSingleDoseNumber'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unit, "field 'rlUnit' and method 'onViewClicked'");
    target.rlUnit = Utils.castView(view, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTakingMedicine = Utils.findRequiredViewAsType(source, R.id.tv_taking_medicine, "field 'tvTakingMedicine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_taking_medicine, "field 'rlTakingMedicine' and method 'onViewClicked'");
    target.rlTakingMedicine = Utils.castView(view, R.id.rl_taking_medicine, "field 'rlTakingMedicine'", RelativeLayout.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTakingState = Utils.findRequiredViewAsType(source, R.id.tv_taking_state, "field 'tvTakingState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_taking_state, "field 'rlTakingState' and method 'onViewClicked'");
    target.rlTakingState = Utils.castView(view, R.id.rl_taking_state, "field 'rlTakingState'", RelativeLayout.class);
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDelete and tvSure use the same shared handler as the plus and minus buttons, so their
    // actions are also chosen inside onViewClicked by id.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_drugdosage_day_add, "field 'ivDrugdosageDayAdd' and method 'onViewClicked'");
    target.ivDrugdosageDayAdd = Utils.castView(view, R.id.iv_drugdosage_day_add, "field 'ivDrugdosageDayAdd'", ImageView.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drugdosage_day_delete, "field 'ivDrugdosageDayDelete' and method 'onViewClicked'");
    target.ivDrugdosageDayDelete = Utils.castView(view, R.id.iv_drugdosage_day_delete, "field 'ivDrugdosageDayDelete'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrugdosageDay = Utils.findRequiredViewAsType(source, R.id.tv_drugdosage_day, "field 'tvDrugdosageDay'", TextView.class);
    // ivGoods and tvGoodsNumber are bound without listeners, so they are neither kept in a
    // retained field nor detached in unbind.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    DurgDosageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 25 view fields drops the activity's references to its view tree, so code that
    // touches these fields after unbind sees null.
    target.title = null;
    target.tvDurgName = null;
    target.tvDurgType = null;
    target.ivDrugdosageAdd = null;
    target.ivDrugdosageDelete = null;
    target.tvDrugdosageNumber = null;
    target.tvDrugEvaluationRate = null;
    target.rlDrugEvaluationRate = null;
    target.ivSingleDoseAdd = null;
    target.ivSingleDoseDelete = null;
    target.tvSingleDoseNumber = null;
    target.tvUnit = null;
    target.rlUnit = null;
    target.tvTakingMedicine = null;
    target.rlTakingMedicine = null;
    target.tvTakingState = null;
    target.rlTakingState = null;
    target.tvDelete = null;
    target.tvSure = null;
    target.edRemark = null;
    target.ivDrugdosageDayAdd = null;
    target.ivDrugdosageDayDelete = null;
    target.tvDrugdosageDay = null;
    target.ivGoods = null;
    target.tvGoodsNumber = null;

    // Each listener captured the target activity, so clearing it stops the views from keeping the
    // activity reachable or calling onViewClicked after unbind. Nulling the retained field then
    // releases the view itself.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
