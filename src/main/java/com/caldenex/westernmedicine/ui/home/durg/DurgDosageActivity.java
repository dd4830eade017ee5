/*
 * Loads the taking-method, unit and frequency option lists from the server, then fills a dosage
 * form for one prescription drug entry and lets the user edit it. The entry comes from one of two
 * sources. In OPEN mode it is built from a drug search row; otherwise an existing entry is passed
 * in under the same "data" key. Calls always run in the order findDropDownData, dealData,
 * initData, setMbf, so the option lists are set before the saved choices are matched against them.
 * On confirm, the on-screen values and the selected relate ids are copied back into the entry. The
 * entry is then either forwarded to the prescription details screen (OPEN mode) or returned to the
 * caller with its list position.
 */
package com.caldenex.westernmedicine.ui.home.durg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.FindDropDownDataResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.home.prescription.CommonPrescriptionDetailsActivity;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entry being edited in info and the current option relate ids in methodId, unitId and
 * rateId; the click handler reads and writes these after loading.
 */
public class DurgDosageActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_durg_name)
    TextView tvDurgName;
    @BindView(R.id.tv_durg_type)
    TextView tvDurgType;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.rl_drug_evaluation_rate)
    RelativeLayout rlDrugEvaluationRate;
    @BindView(R.id.tv_drug_evaluation_rate)
    TextView tvDrugEvaluationRate;
    @BindView(R.id.iv_drugdosage_delete)
    ImageView ivDrugdosageDelete;
    @BindView(R.id.tv_drugdosage_number)
    EditText tvDrugdosageNumber;
    @BindView(R.id.iv_drugdosage_add)
    ImageView ivDrugdosageAdd;
    @BindView(R.id.iv_single_dose_delete)
    ImageView ivSingleDoseDelete;
    @BindView(R.id.tv_single_dose_number)
    TextView tvSingleDoseNumber;
    @BindView(R.id.iv_single_dose_add)
    ImageView ivSingleDoseAdd;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl_taking_medicine)
    RelativeLayout rlTakingMedicine;
    @BindView(R.id.tv_taking_medicine)
    TextView tvTakingMedicine;
    @BindView(R.id.iv_drugdosage_day_delete)
    ImageView ivDrugdosageDayDelete;
    @BindView(R.id.tv_drugdosage_day)
    TextView tvDrugdosageDay;
    @BindView(R.id.iv_drugdosage_day_add)
    ImageView ivDrugdosageDayAdd;
    @BindView(R.id.rl_taking_state)
    RelativeLayout rlTakingState;
    @BindView(R.id.tv_taking_state)
    TextView tvTakingState;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Entry being edited. It is created here in OPEN mode, or taken from the intent otherwise. It
     * stays null if the dropdown request fails or no entry was passed.
     */
    private CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean info;
    //模板方
    private List<FindDropDownDataResult.MethodBean> methodList;
    /**
     * Unit options from the dropdown response; null until the request succeeds with data.
     */
    private List<FindDropDownDataResult.UnitBean> unitBenList;
    private List<String> drugFrequencyList;
    /**
     * Frequency options; picking one also writes its value and code into info, unlike method and
     * unit.
     */
    private List<FindDropDownDataResult.RateBean> rateBenList;
    /**
     * Equals CommonConfig.OPEN only when the intent carries that extra, and stays null otherwise;
     * this chooses how confirm hands the entry back.
     */
    private String type;
    /**
     * Relate ids of the current method, unit and frequency selections. They stay null until setMbf
     * finds a list to choose from, and confirm stores them as the entry's mbf fields.
     */
    private String methodId;
    private String unitId;
    private String rateId;
    private QueryDrugResult.RowsBean durgInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.durg_dosage_layout;
    }

    /**
     * Only starts the dropdown request; the form is filled from its success callback, so nothing
     * is shown until the lists arrive.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findDropDownData();
    }

    /**
     * Chooses the mode by whether the OPEN extra is present. In OPEN mode a new entry is built
     * field by field from the search row, copying only non-null values.
     */
    private void dealData() {
        if (getIntent().getStringExtra(CommonConfig.OPEN) != null) {
            this.type = CommonConfig.OPEN;
            info = new CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean();
            // In this mode the "data" extra is read as a search row, while the else branch reads
            // the same key as a prescription entry.
            durgInfo = getIntent().getParcelableExtra("data");
            if (durgInfo != null) {

                // Takes the row's id when present and otherwise falls back to its drug_id, so rows
                // from either source yield a drug id.
                if (durgInfo.getId() != null)
                    info.setDrugId(durgInfo.getId());
                else {
                    if (durgInfo.getDrug_id() != null)
                        info.setDrugId(durgInfo.getDrug_id());
                }
                if (durgInfo.getName() != null)
                    info.setDrugName(durgInfo.getName());
                if (durgInfo.getPacking_specification() != null)
                    info.setStandard(durgInfo.getPacking_specification());
                // Dividing by 100 always gives an exact decimal, so divide needs no rounding mode;
                // for example, 1250 becomes 12.5.
                double price = new BigDecimal(durgInfo.getSelling_price()).divide(new BigDecimal(100)).doubleValue();
                info.setPrice(price);
                if (durgInfo.getFactory() != null)
                    info.setFactory(durgInfo.getFactory());
                if (durgInfo.getImage() != null)
                    info.setImageUrl(durgInfo.getImage());
                if (durgInfo.getCode() != null)
                    info.setCode(durgInfo.getCode());
                if (durgInfo.getUsage_day() != null)
                    info.setDay(durgInfo.getUsage_day());
                if (durgInfo.getDirections() != null)
                    info.setMethod(durgInfo.getDirections());
                if (durgInfo.getDrug_use_frequency() != null)
                    info.setRate(durgInfo.getDrug_use_frequency());
                if (durgInfo.getAttention() != null)
                    info.setMethodType(durgInfo.getAttention());
                if (durgInfo.getDosage() != null)
                    info.setDosage(durgInfo.getDosage());
                if (durgInfo.getUnit() != null)
                    info.setUnit(durgInfo.getUnit());
                if(durgInfo.getInsurance_code() != null)
                    info.setInsuranceCode(durgInfo.getInsurance_code());
                // The stock count is stored as text in num; initData shows it after the stock
                // label.
                info.setNum(""+durgInfo.getStock());
            }
            initData();
            // A freshly picked drug has nothing to remove yet, so the delete action is hidden in
            // OPEN mode.
            tvDelete.setVisibility(View.GONE);
        } else {
            info = getIntent().getParcelableExtra("data");
            // Without a passed entry, the views keep their layout defaults and the confirm button
            // does nothing, because info stays null.
            if(info !=null) {
                initData();
            }
        }
    }

    /**
     * Copies info into the views. Dose, single dose and days are each parsed as whole numbers and
     * default to 1 when missing or not an integer; for example, "2.5" fails to parse and shows 1.
     */
    private void initData() {
        GlideUtils.loadImage(mActivity, info.getImageUrl(), ivGoods, R.drawable.druglist_bg_icon);
        if (info.getDrugName() != null)
            tvDurgName.setText(info.getDrugName());
        if (info.getStandard() != null)
            tvDurgType.setText(info.getStandard());
        int dose = 1;
        if (info.getDose() != null) {
            try {
                dose = Integer.parseInt(info.getDose());
            } catch (Exception e) {
            }
        }
        tvDrugdosageNumber.setText("" + dose);
        int dosage = 1;
        if (info.getDosage() != null) {
            try {
                dosage = Integer.parseInt(info.getDosage());
            } catch (Exception e) {
            }
        }
        tvSingleDoseNumber.setText("" + dosage);


        int day = 1;
        if (info.getDay() != null) {
            try {
                day = Integer.parseInt(info.getDay());
            } catch (Exception e) {
            }
        }
        tvDrugdosageDay.setText("" + day);
        if (info.getRemark() != null)
            edRemark.setText(info.getRemark());
        if (info.getNum() != null)
            tvGoodsNumber.setText("库存:" + info.getNum());
        // Runs last so that the saved method, unit and frequency can be matched against the loaded
        // option lists.
        setMbf();
    }

    /**
     * For each non-null option list, finds the option whose value equals the one stored in info
     * and keeps that option's relate id. The loops do not break, so if two options share a value
     * the later one wins. If none matches, the first option is chosen, so each non-null list is
     * expected to hold at least one option.
     */
    private void setMbf() {
        if (methodList != null) {
            for (FindDropDownDataResult.MethodBean methodBean : methodList) {
                if (info.getMethod() != null && methodBean.getValue().equals(info.getMethod())) {
                    tvTakingMedicine.setText(info.getMethod());
                    methodId = methodBean.getRelateId();
                }
            }
            // A null id here means no option matched (or info had no method), so the first option
            // becomes the default.
            if (methodId == null) {
                tvTakingMedicine.setText(methodList.get(0).getValue());
                methodId=methodList.get(0).getRelateId();
            }
        }
        if (unitBenList != null) {
            for (FindDropDownDataResult.UnitBean unitBean : unitBenList) {
                if (info.getUnit() != null && unitBean.getValue().equals(info.getUnit())) {
                    tvUnit.setText(info.getUnit());
                    unitId = unitBean.getRelateId();
                }
            }
            if (unitId == null) {
                tvUnit.setText(unitBenList.get(0).getValue());
                unitId=unitBenList.get(0).getRelateId();
            }
        }
        if (rateBenList != null) {
            for (FindDropDownDataResult.RateBean rateBean : rateBenList) {
                // Unlike method and unit, the frequency branch also writes the matched value and
                // its code back into info, not just into the view.
                if (info.getRate() != null && rateBean.getValue().equals(info.getRate())) {
                    info.setRate(rateBean.getValue());
                    if (rateBean.getCode() != null)
                        info.setRateCode(rateBean.getCode());
                    tvDrugEvaluationRate.setText(rateBean.getValue());
                    rateId = rateBean.getRelateId();
                }
            }
            if (rateId == null) {
                info.setRate(rateBenList.get(0).getValue());
                if (rateBenList.get(0).getCode() != null)
                    info.setRateCode(rateBenList.get(0).getCode());
                tvDrugEvaluationRate.setText(rateBenList.get(0).getValue());
                rateId=rateBenList.get(0).getRelateId();
            }
        }
    }

    /**
     * Handles confirm and delete, the three steppers for dose, single dose and days, and the three
     * option popups.
     */
    @OnClick({R.id.tv_sure, R.id.iv_drugdosage_delete, R.id.iv_drugdosage_add, R.id.tv_delete, R.id.rl_drug_evaluation_rate, R.id.rl_unit, R.id.rl_taking_medicine, R.id.rl_taking_state, R.id.iv_single_dose_delete, R.id.iv_single_dose_add, R.id.iv_drugdosage_day_delete, R.id.iv_drugdosage_day_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The confirm button is ignored when no entry was loaded.
                if (info == null)
                    break;
                // Values are taken from the views as text. The dose box is an EditText, so
                // whatever the user typed, even empty, is stored without checks.
                info.setDose(tvDrugdosageNumber.getText().toString());
                info.setRate(tvDrugEvaluationRate.getText().toString());
                info.setDosage(tvSingleDoseNumber.getText().toString());
                info.setUnit(tvUnit.getText().toString());
                info.setMethod(tvTakingMedicine.getText().toString());
                info.setDay(tvDrugdosageDay.getText().toString());
                info.setRemark(edRemark.getText().toString());
                info.setMbfMethod(methodId);
                info.setMbfRate(rateId);
                info.setMbfUnit(unitId);

                // In OPEN mode, the details screen is started with the entry plus the incoming
                // name and id extras. This screen is not finished, so it stays on the back stack.
                if (CommonConfig.OPEN.equals(type)) {
                    Intent intent = new Intent(mActivity, CommonPrescriptionDetailsActivity.class);
                    intent.putExtra("data", info);
                    intent.putExtra("name", getIntent().getStringExtra("name"));
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra(CommonConfig.OPEN, type);
                    startActivity(intent);
                } else {
                    // When editing, the entry is returned with the position it came from (0 if
                    // none was given). The caller receives the Refresh result code.
                    Intent intent = new Intent();
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                    intent.putExtra("data", info);
                    setResult(CommonConfig.Refresh, intent);
                    finish();
                }

                break;
            // The dose text is parsed as an integer. If that fails, the digits before the first
            // '.' are used; for example, "3.7" gives 3, which decrements to 2. With no '.' (or one
            // at the start), indexOf's -1 or 0 is used as the value, so "" gives -1, then -2, then
            // the floor sets it to 0.
            case R.id.iv_drugdosage_delete:
                int doseInt;
                try {
                    doseInt = Integer.parseInt(tvDrugdosageNumber.getText().toString());
                } catch (Exception e) {
                    doseInt = tvDrugdosageNumber.getText().toString().indexOf(".");
                    if (doseInt > 0)
                        doseInt = Integer.parseInt(tvDrugdosageNumber.getText().toString().substring(0, doseInt));
                }
                // Decrements and then floors at 0, so the count never shows a negative.
                if (--doseInt <= 0)
                    doseInt = 0;
                tvDrugdosageNumber.setText("" + doseInt);
                break;
            // Same parsing as decrement but with no upper bound; "3.7" becomes 4, and "" becomes
            // -1 and then 0.
            case R.id.iv_drugdosage_add:
                int addDoseInt;
                try {
                    addDoseInt = Integer.parseInt(tvDrugdosageNumber.getText().toString());
                } catch (Exception e) {
                    addDoseInt = tvDrugdosageNumber.getText().toString().indexOf(".");
                    if (addDoseInt > 0)
                        addDoseInt = Integer.parseInt(tvDrugdosageNumber.getText().toString().substring(0, addDoseInt));
                }
                tvDrugdosageNumber.setText("" + (++addDoseInt));
                break;
            // Returns only the position with the DELETE result code; removing the entry is up to
            // the caller.
            case R.id.tv_delete:
                Intent intent = new Intent();
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                setResult(CommonConfig.DELETE, intent);
                finish();
                break;
            case R.id.rl_drug_evaluation_rate:
                // The popup lists values in the same order as rateBenList, which lets the picked
                // position index straight back into that list.
                if (rateBenList != null) {
                    List<String> listString = new ArrayList<>();
                    for (FindDropDownDataResult.RateBean rateBen : rateBenList) {
                        listString.add(rateBen.getValue());
                    }
                    new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).setListString(listString)
                            .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String selectStr, int position) {
                                    // Updates info at once, though confirm later overwrites the
                                    // rate with the view text anyway.
                                    info.setRate(rateBenList.get(position).getValue());
                                    if (rateBenList.get(position).getCode() != null)
                                        info.setRateCode(rateBenList.get(position).getCode());
                                    tvDrugEvaluationRate.setText(rateBenList.get(position).getValue());
                                    rateId= rateBenList.get(position).getRelateId();
                                }
                            }).build().show();
                }
                break;
            case R.id.rl_taking_medicine:
                // Does nothing when the method list never loaded.
                if (methodList != null) {
                    List<String> listString = new ArrayList<>();
                    for (FindDropDownDataResult.MethodBean method : methodList) {
                        listString.add(method.getValue());
                    }
                    new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).setListString(listString)
                            .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String selectStr, int position) {
                                    // Shows the popup's string and looks up the relate id by the
                                    // same position in methodList.
                                    tvTakingMedicine.setText(selectStr);
                                    methodId=methodList.get(position).getRelateId();
                                }
                            }).build().show();
                }
                break;
            case R.id.rl_unit:
                if (unitBenList != null) {
                    List<String> listString = new ArrayList<>();
                    for (FindDropDownDataResult.UnitBean unit : unitBenList) {
                        listString.add(unit.getValue());
                    }
                    new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).setListString(listString)
                            .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String selectStr, int position) {
                                    // Same position-based lookup as the method popup, applied to
                                    // units.
                                    tvUnit.setText(selectStr);
                                    unitId = unitBenList.get(position).getRelateId();
                                }
                            }).build().show();
                }
                break;
            // Uses the dose stepper's parse fallback and floor at 0, applied to the single dose
            // text.
            case R.id.iv_single_dose_delete:
                int singleDoseInt;
                try {
                    singleDoseInt = Integer.parseInt(tvSingleDoseNumber.getText().toString());
                } catch (Exception e) {
                    singleDoseInt = tvSingleDoseNumber.getText().toString().indexOf(".");
                    if (singleDoseInt > 0)
                        singleDoseInt = Integer.parseInt(tvSingleDoseNumber.getText().toString().substring(0, singleDoseInt));
                }
                if (--singleDoseInt <= 0)
                    singleDoseInt = 0;
                tvSingleDoseNumber.setText("" + singleDoseInt);
                break;
            // Increments single dose with the same parse fallback and no upper bound.
            case R.id.iv_single_dose_add:
                int addSingleDoseInt;
                try {
                    addSingleDoseInt = Integer.parseInt(tvSingleDoseNumber.getText().toString());
                } catch (Exception e) {
                    addSingleDoseInt = tvSingleDoseNumber.getText().toString().indexOf(".");
                    if (addSingleDoseInt > 0)
                        addSingleDoseInt = Integer.parseInt(tvSingleDoseNumber.getText().toString().substring(0, addSingleDoseInt));
                }
                tvSingleDoseNumber.setText("" + (++addSingleDoseInt));
                break;
            // Days decrement uses the same parse-before-'.' fallback and never goes below 0.
            case R.id.iv_drugdosage_day_delete:
                int dayInt;
                try {
                    dayInt = Integer.parseInt(tvDrugdosageDay.getText().toString());
                } catch (Exception e) {
                    dayInt = tvDrugdosageDay.getText().toString().indexOf(".");
                    if (dayInt > 0)
                        dayInt = Integer.parseInt(tvDrugdosageDay.getText().toString().substring(0, dayInt));
                }
                if (--dayInt <= 0)
                    dayInt = 0;
                tvDrugdosageDay.setText("" + dayInt);
                break;
            // Days increment; for example, "7" becomes 8, and "7.5" also becomes 8.
            case R.id.iv_drugdosage_day_add:
                int addDayInt;
                try {
                    addDayInt = Integer.parseInt(tvDrugdosageDay.getText().toString());
                } catch (Exception e) {
                    addDayInt = tvDrugdosageDay.getText().toString().indexOf(".");
                    if (addDayInt > 0)
                        addDayInt = Integer.parseInt(tvDrugdosageDay.getText().toString().substring(0, addDayInt));
                }
                tvDrugdosageDay.setText("" + (++addDayInt));
                break;
        }
    }

    /**
     * Shows the loading indicator and hides it on every outcome. Only success continues to
     * dealData.
     */
    private void findDropDownData() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().findDropDownData(), new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                FindDropDownDataResult findDropDownDataResult = (FindDropDownDataResult) result.getData();
                // If the response has no data the lists stay null. dealData still runs; setMbf
                // then skips every list and the relate ids stay null.
                if (findDropDownDataResult != null) {
                    methodList = findDropDownDataResult.getMethod();
                    unitBenList = findDropDownDataResult.getUnit();
                    rateBenList = findDropDownDataResult.getRate();
                }
                dealData();
            }

            // On failure the form is never filled, so info stays null and confirm does nothing.
            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
