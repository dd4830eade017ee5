/*
 * An Android screen for editing a prescription that starts from a patient's demand record and ends
 * by handing the edited diagnoses and drug rows to PrescriptionSender. On create it reads the
 * intent extras and fetches the frequency, unit and method drop-down lists. Only when that fetch
 * succeeds does initData turn each demand detail into a drug row, attach the header and footer,
 * map each row's text values to drop-down relate ids through setMbf, and install the list adapter.
 * Each row lets the user step counts, pick drop-down values, edit a remark, toggle the drug as a
 * common medicine through the network, and expand one row at a time. Diagnoses come back from
 * DiagnosisListActivity through onActivityResult, and new drugs come back from
 * SelectDrugListActivity through onNewIntent.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.FindDropDownDataResult;
import com.caldenex.westernmedicine.bean.result.FindPatientDemandResult;
import com.caldenex.westernmedicine.bean.result.QueryDrugResult;
import com.caldenex.westernmedicine.bean.send.AddCommonMedicineSend;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.home.durg.DiagnosisListActivity;
import com.caldenex.westernmedicine.ui.home.durg.SelectDrugListActivity;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ModifyPrescriptionActivity extends BaseActivity {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.title)
    CommonToolbar title;
    /**
     * Parcelable passed under the "data" extra. It supplies the starting drug rows and the patient
     * fields sent when the user confirms.
     */
    private FindPatientDemandResult demandResult;
    /**
     * Read from the "id" extra and only forwarded to PrescriptionSender on confirm.
     */
    private String inquiryId;
    /**
     * Read from the "type" extra and only forwarded to PrescriptionSender on confirm.
     */
    private String prescriptionSource;
    /**
     * Selected diagnoses shown in the header. The add button only opens the picker while there are
     * fewer than two, and diseaseType only displays indexes 0 and 1.
     */
    private List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> commonUsePrescriptDiseases = new ArrayList<>();
    private View headView;
    private View bootView;
    private TextView tv_disease_one;
    private TextView tv_disease_two;
    /**
     * Backing list of mApter and the drug list handed to PrescriptionSender, so edits made in the
     * row listeners go straight into what is sent.
     */
    private List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> prescriptionDrugEntitiesList = new ArrayList<>();
    private TextView tvHospiteName;
    private CommonAdapter<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> mApter;
    /**
     * Drop-down lists stay null until findDropDownData succeeds with data. While a list is null,
     * its picker click does nothing and setMbf skips that field.
     */
    private List<FindDropDownDataResult.RateBean> rateBenList;
    private List<FindDropDownDataResult.UnitBean> unitBenList;
    private List<FindDropDownDataResult.MethodBean> methodList;
    /**
     * Header container for the two diagnosis labels; diseaseType hides it when the diagnosis list
     * is empty.
     */
    private LinearLayout ll_top_diseases;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Extras are read before the fetch so that the success callback's call to initData finds
        // demandResult already set.
        demandResult = getIntent().getParcelableExtra("data");
        inquiryId = getIntent().getStringExtra("id");
        prescriptionSource = getIntent().getStringExtra("type");
        // The list is built only after the drop-down data arrives, so setMbf can match values
        // against the loaded lists.
        findDropDownData();

    }


    private void initData() {
        // Copies each demand detail into a drug row. Numeric fields become strings through + "",
        // and the id is set to the drug id as well. The price string goes through
        // Double.parseDouble, which throws NumberFormatException on non-numeric text.
        for (int i = 0; i < demandResult.getPatientDemandDetailList().size(); i++) {
            CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean prescriptionDrugEntitiesBean = new CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean();
            prescriptionDrugEntitiesBean.setImageUrl(demandResult.getPatientDemandDetailList().get(i).getImageUrl());
            prescriptionDrugEntitiesBean.setDose(demandResult.getPatientDemandDetailList().get(i).getDose() + "");
            prescriptionDrugEntitiesBean.setDrugId(demandResult.getPatientDemandDetailList().get(i).getDrugId());
            prescriptionDrugEntitiesBean.setDrugName(demandResult.getPatientDemandDetailList().get(i).getDrugName());
            prescriptionDrugEntitiesBean.setFactory(demandResult.getPatientDemandDetailList().get(i).getFactory());
            prescriptionDrugEntitiesBean.setSupplierName(demandResult.getPatientDemandDetailList().get(i).getSupplierName());
            prescriptionDrugEntitiesBean.setId(demandResult.getPatientDemandDetailList().get(i).getDrugId());
            prescriptionDrugEntitiesBean.setIsPrescription(demandResult.getPatientDemandDetailList().get(i).getIsPrescription());
            prescriptionDrugEntitiesBean.setNum(demandResult.getPatientDemandDetailList().get(i).getNum() + "");
            prescriptionDrugEntitiesBean.setPrice(Double.parseDouble(demandResult.getPatientDemandDetailList().get(i).getPrice()));
            prescriptionDrugEntitiesBean.setRateCode(demandResult.getPatientDemandDetailList().get(i).getRateCode());
            prescriptionDrugEntitiesBean.setRemark(demandResult.getPatientDemandDetailList().get(i).getRemark());
            prescriptionDrugEntitiesBean.setSku(demandResult.getPatientDemandDetailList().get(i).getSku());
            prescriptionDrugEntitiesBean.setStandard(demandResult.getPatientDemandDetailList().get(i).getDrugSpec());
            prescriptionDrugEntitiesBean.setSupplierId(demandResult.getPatientDemandDetailList().get(i).getSupplierId());
            prescriptionDrugEntitiesBean.setInsuranceCode(demandResult.getPatientDemandDetailList().get(i).getInsuranceCode());
            prescriptionDrugEntitiesBean.setCode(demandResult.getPatientDemandDetailList().get(i).getCode());
            prescriptionDrugEntitiesBean.setDay(demandResult.getPatientDemandDetailList().get(i).getDrugUsageDay() + "");
            prescriptionDrugEntitiesBean.setMethod(demandResult.getPatientDemandDetailList().get(i).getDrugDirections());
            prescriptionDrugEntitiesBean.setRate(demandResult.getPatientDemandDetailList().get(i).getDrugDrugUseFrequency());
            prescriptionDrugEntitiesBean.setDosage(demandResult.getPatientDemandDetailList().get(i).getDrugDosage() + "");
            prescriptionDrugEntitiesBean.setUnit(demandResult.getPatientDemandDetailList().get(i).getDrugUnit());
            prescriptionDrugEntitiesBean.setMethodType(demandResult.getPatientDemandDetailList().get(i).getDrugAttention());
            prescriptionDrugEntitiesBean.setInsuranceCode(demandResult.getPatientDemandDetailList().get(i).getInsuranceCode());
            prescriptionDrugEntitiesBean.setInsurance_code(demandResult.getPatientDemandDetailList().get(i).getInsuranceCode());
            prescriptionDrugEntitiesList.add(prescriptionDrugEntitiesBean);
        }
        // Only the first row starts expanded.
        if (prescriptionDrugEntitiesList.size() > 0)
            prescriptionDrugEntitiesList.get(0).setShow(true);
        // Header and footer are inflated without a parent and added to the list before the adapter
        // is set at the end of this method.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.common_prescription_headview, null);
        bootView = LayoutInflater.from(mActivity).inflate(R.layout.modify_prescription_bootview, null);
        baseListview.addHeaderView(headView);
        baseListview.addFooterView(bootView);
        // Must run after both views are inflated, because it looks up tvHospiteName and other
        // views inside headView and bootView. tvHospiteName is then used on the next line.
        headViewDeal();
        // The header shows the supplier name of the first demand detail, if there is one.
        if (demandResult.getPatientDemandDetailList() != null && demandResult.getPatientDemandDetailList().size() > 0) {
            if (demandResult.getPatientDemandDetailList().get(0).getSupplierName() != null)
                tvHospiteName.setText(demandResult.getPatientDemandDetailList().get(0).getSupplierName());
        }
        // Fills the relate ids before the adapter first draws, so every row has mbf values even if
        // the user never opens a picker.
        setMbf();
        mApter = new CommonAdapter<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean>(mActivity, prescriptionDrugEntitiesList, R.layout.modify_prescription_item) {
            @Override
            public void convert(ViewHolder helper, CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean item, int position) {
                // Only the exact string "yes" shows the prescription badge; null or any other
                // value hides it.
                if ("yes".equals(item.getIsPrescription())) {
                    helper.getView(R.id.iv_isprescription).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_isprescription).setVisibility(View.GONE);
                }
                if (item.isShow()) {
                    helper.setImageResource(R.id.iv_item_boot_type, R.drawable.prescription_item_up);
                    helper.getView(R.id.ll_item_boot).setVisibility(View.VISIBLE);
                } else {
                    helper.setImageResource(R.id.iv_item_boot_type, R.drawable.prescription_item_down);
                    helper.getView(R.id.ll_item_boot).setVisibility(View.GONE);
                }
                // The common-medicine switch is an image chosen from isCommon, not a real toggle
                // widget. Its state changes only after a successful network call.
                if ("yes".equals(item.getIsCommon())) {
                    helper.setImageResource(R.id.sw_not_disturb, R.drawable.switch_item_on);
                } else {
                    helper.setImageResource(R.id.sw_not_disturb, R.drawable.switch_item_off);
                }
                helper.setText(R.id.tv_durg_name, item.getDrugName());
                helper.setText(R.id.tv_goods_number, "库存：" + item.getNum());
                helper.setText(R.id.tv_durg_price, item.getPrice() + "");
                // Unparseable counts such as null, "" or "2.5" fall back to 1, and that 1 is
                // written back to the bean, so the bean and the display agree. Day and single
                // dosage below follow the same rule.
                int drug_dosage_number = 0;
                try {
                    drug_dosage_number = Integer.parseInt(item.getDose());
                } catch (Exception e) {
                    drug_dosage_number = 1;
                    item.setDose(1 + "");
                }
                helper.setText(R.id.tv_drugdosage_number, drug_dosage_number + "");

                int drug_dosage_day = 0;
                try {
                    drug_dosage_day = Integer.parseInt(item.getDay());
                } catch (Exception e) {
                    drug_dosage_day = 1;
                    item.setDay(1 + "");
                }
                helper.setText(R.id.tv_drugdosage_day, drug_dosage_day + "");

                int dosageNumber = 0;
                try {
                    dosageNumber = Integer.parseInt(item.getDosage());
                } catch (Exception e) {
                    dosageNumber = 1;
                    item.setDosage(1 + "");
                }
                helper.setText(R.id.tv_single_dose_number, dosageNumber + "");
                // When the bean has no frequency, it adopts whatever text the view currently shows
                // instead of clearing the view. Unit and method below do the same.
                if (item.getRate() != null) {
                    helper.setText(R.id.tv_drug_evaluation_rate, item.getRate() + "");
                } else {
                    item.setRate(((TextView) helper.getView(R.id.tv_drug_evaluation_rate)).getText().toString());
                }
                if (item.getUnit() != null) {
                    helper.setText(R.id.tv_unit, item.getUnit() + "");
                } else {
                    item.setUnit(((TextView) helper.getView(R.id.tv_unit)).getText().toString());
                }
                if (item.getMethod() != null) {
                    helper.setText(R.id.tv_taking_medicine, item.getMethod() + "");
                } else {
                    item.setMethod(((TextView) helper.getView(R.id.tv_taking_medicine)).getText().toString());
                }
                helper.setText(R.id.tv_remark, item.getRemark());
                // The plus buttons parse the current value and add one. An unparseable value
                // counts as 0, so it becomes "1"; for example, "3" becomes "4".
                helper.getView(R.id.iv_drugdosage_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(item.getDose());
                        } catch (Exception e) {
                            num = 0;
                        }
                        item.setDose((num + 1) + "");
                        helper.setText(R.id.tv_drugdosage_number, item.getDose());
                    }
                });
                helper.getView(R.id.iv_drugdosage_day_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(item.getDay());
                        } catch (Exception e) {
                            num = 0;
                        }
                        item.setDay((num + 1) + "");
                        helper.setText(R.id.tv_drugdosage_day, item.getDay());
                    }
                });
                helper.getView(R.id.iv_single_dose_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(item.getDosage());
                        } catch (Exception e) {
                            num = 0;
                        }
                        item.setDosage((num + 1) + "");
                        helper.setText(R.id.tv_single_dose_number, item.getDosage());
                    }
                });

                // The minus buttons never go below 1. An unparseable value counts as 2 and drops
                // to 1. "1" becomes 0 and is clamped back to 1, while "5" becomes "4".
                helper.getView(R.id.iv_drugdosage_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(item.getDose());
                        } catch (Exception e) {
                            num = 2;
                        }
                        num = num - 1;
                        if (num <= 1) {
                            num = 1;
                        }
                        item.setDose(num + "");
                        helper.setText(R.id.tv_drugdosage_number, item.getDose());
                    }
                });
                helper.getView(R.id.iv_drugdosage_day_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(item.getDay());
                        } catch (Exception e) {
                            num = 2;
                        }
                        num = num - 1;
                        if (num <= 1) {
                            num = 1;
                        }
                        item.setDay(num + "");
                        helper.setText(R.id.tv_drugdosage_day, item.getDay());
                    }
                });
                helper.getView(R.id.iv_single_dose_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(item.getDosage());
                        } catch (Exception e) {
                            num = 2;
                        }
                        num = num - 1;
                        if (num <= 1) {
                            num = 1;
                        }
                        item.setDosage(num + "");
                        item.setDosage(num + "");
                        helper.setText(R.id.tv_single_dose_number, item.getDosage());
                    }
                });

                // Removes the row's bean from the shared list and refreshes this adapter. When the
                // last drug is gone, the header's supplier name is cleared.
                helper.getView(R.id.iv_durg_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prescriptionDrugEntitiesList.remove(item);
                        notifyDataSetChanged();
                        if (prescriptionDrugEntitiesList.size() == 0) {
                            tvHospiteName.setText("");
                        }
                    }
                });
                // The dialog's labels are built in the same order as rateBenList, so the chosen
                // index picks the matching entry. Its keyValue becomes the rate code and its
                // relateId becomes the mbf rate.
                helper.getView(R.id.rl_drug_evaluation_rate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (rateBenList != null) {
                            List<String> list = new ArrayList<>();
                            for (FindDropDownDataResult.RateBean rateBean : rateBenList) {
                                list.add(rateBean.getValue());
                            }
                            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).
                                    setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String string, int index) {
                                    item.setRate(string);
                                    item.setRateCode(rateBenList.get(index).getKeyValue());
                                    item.setMbfRate(rateBenList.get(index).getRelateId());
                                    helper.setText(R.id.tv_drug_evaluation_rate, item.getRate() + "");
                                }
                            }).build().show();
                        }
                    }
                });
                // Method picker. The chosen text is taken from the label list at the chosen index,
                // and the relate id from methodList at that same index.
                helper.getView(R.id.rl_taking_medicine).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (methodList != null) {
                            List<String> list = new ArrayList<>();
                            for (FindDropDownDataResult.MethodBean rateBean : methodList) {
                                list.add(rateBean.getValue());
                            }
                            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).
                                    setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String string, int index) {
                                    item.setMethod(list.get(index));
                                    item.setMbfMethod(methodList.get(index).getRelateId());
                                    helper.setText(R.id.tv_taking_medicine, item.getMethod() + "");
                                }
                            }).build().show();
                        }
                    }
                });
                // Unit picker. It stores both the relate id and the shown text of the chosen
                // entry.
                helper.getView(R.id.rl_unit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (unitBenList != null) {
                            List<String> list = new ArrayList<>();
                            for (FindDropDownDataResult.UnitBean rateBean : unitBenList) {
                                list.add(rateBean.getValue());
                            }
                            new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX).
                                    setListString(list).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                                @Override
                                public void OnItemString(String string, int index) {
                                    item.setMbfUnit(unitBenList.get(index).getRelateId());
                                    item.setUnit(string);
                                    helper.setText(R.id.tv_unit, string);
                                }
                            }).build().show();
                        }
                    }
                });
                // Opens a text input dialog titled as the remark. Confirming stores and shows the
                // text; cancelling leaves the remark unchanged.
                helper.getView(R.id.tv_remark).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DialogUtils.Builder(mActivity).
                                setdialogEnum(DialogUtils.DialogEnum.INPUT).setTitle("备注").setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String string) {
                                item.setRemark(string);
                                helper.setText(R.id.tv_remark, item.getRemark());
                            }

                            @Override
                            public void OncancelLinstener(String string) {

                            }
                        }).build().show();
                    }
                });
                // The next state depends on isCommon: "yes" asks the server to remove the drug,
                // and anything else asks it to add the drug. The bean changes only in the success
                // callbacks.
                helper.getView(R.id.sw_not_disturb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("yes".equals(item.getIsCommon())) {
                            delPrescription(item);
                        } else {
                            addCommonMedicine(item);
                        }
                    }
                });
                // Accordion behaviour. Tapping an expanded row collapses it and can leave no row
                // open. Tapping a collapsed row closes all others first, so at most one stays
                // expanded.
                helper.getView(R.id.iv_item_boot_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isShow()) {
                            item.setShow(false);
                        } else {
                            for (int i = 0; i < prescriptionDrugEntitiesList.size(); i++) {
                                prescriptionDrugEntitiesList.get(i).setShow(false);
                            }
                            item.setShow(true);
                        }
                        mApter.notifyDataSetChanged();
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
    }

    /**
     * Receives the drug chosen in SelectDrugListActivity. It acts only when the CommonConfig.OPEN
     * extra holds the same value as the key itself.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String string = intent.getStringExtra(CommonConfig.OPEN);
        if (CommonConfig.OPEN.equals(string)) {
            QueryDrugResult.RowsBean rowsBean = intent.getParcelableExtra("data");
            if (rowsBean != null) {
                CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean bean = new CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean();
                bean.setDrugName(rowsBean.getName());
                bean.setFactory(rowsBean.getFactory());
                bean.setDrugId(rowsBean.getId());
                bean.setStandard(rowsBean.getPacking_specification());
                // The selling price is divided by 100; for example, 1250 becomes 12.5. Dividing by
                // 100 always gives a finite decimal, so BigDecimal.divide needs no rounding mode
                // here.
                bean.setPrice(new BigDecimal(rowsBean.getSelling_price()).divide(new BigDecimal(100)).doubleValue());
                if (rowsBean.getImage() != null)
                    bean.setImageUrl(rowsBean.getImage());
                bean.setDrugName(rowsBean.getName());
                if (rowsBean.getCode() != null)
                    bean.setCode(rowsBean.getCode());
                // Fields missing from the picked drug are left unset. For method, unit and
                // frequency, setMbf below fills them from the first drop-down entry.
                bean.setIsPrescription(rowsBean.getPrescription_type());
                bean.setNum(rowsBean.getStock() + "");
                bean.setDose("1");
                if (rowsBean.getUsage_day() != null)
                    bean.setDay(rowsBean.getUsage_day());
                if (rowsBean.getDirections() != null)
                    bean.setMethod(rowsBean.getDirections());
                if (rowsBean.getDrug_use_frequency() != null)
                    bean.setRate(rowsBean.getDrug_use_frequency());
                if (rowsBean.getAttention() != null)
                    bean.setMethodType(rowsBean.getAttention());
                if (rowsBean.getDosage() != null)
                    bean.setDosage(rowsBean.getDosage());
                if (rowsBean.getUnit() != null)
                    bean.setUnit(rowsBean.getUnit());
                if (rowsBean.getInsurance_code() != null) {
                    bean.setInsurance_code(rowsBean.getInsurance_code());
                    bean.setInsuranceCode(rowsBean.getInsurance_code());
                }
                // Supplier name and id come from the "name" and "id" extras of the returned
                // intent.
                bean.setSupplierName(intent.getStringExtra("name"));
                bean.setSupplierId(intent.getStringExtra("id"));
                bean.setShow(true);
                // A drug whose id is already in the list is rejected with a toast, and the list is
                // not changed.
                for (int i = 0; i < prescriptionDrugEntitiesList.size(); i++) {
                    if (prescriptionDrugEntitiesList.get(i).getDrugId().equals(bean.getDrugId())) {
                        ToastUtil.showToast(mActivity, "处方中已存在该药品,请重新选择!");
                        return;
                    }
                }
                // Collapses every existing row so that only the new row, marked shown above, is
                // expanded.
                for (int i = 0; i < prescriptionDrugEntitiesList.size(); i++) {
                    prescriptionDrugEntitiesList.get(i).setShow(false);
                }
                prescriptionDrugEntitiesList.add(bean);
                // The header supplier name is always taken from the first row, not from the drug
                // just added.
                if (prescriptionDrugEntitiesList.get(0).getSupplierName() != null)
                    tvHospiteName.setText(prescriptionDrugEntitiesList.get(0).getSupplierName());
                // Runs over every row again. Rows that already hold relate ids keep them, and only
                // the new row gets matched or falls back.
                setMbf();
                mApter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Binds the header and footer views and wires their buttons. It also draws the initial, empty
     * diagnosis state.
     */
    private void headViewDeal() {
        tv_disease_one = headView.findViewById(R.id.tv_disease_one);
        tv_disease_two = headView.findViewById(R.id.tv_disease_two);
        tvHospiteName = headView.findViewById(R.id.tv_hospite_name);
        ll_top_diseases = headView.findViewById(R.id.ll_top_diseases);
        // The common-phrases row of the shared header layout is hidden on this screen.
        headView.findViewById(R.id.rl_common_phrases).setVisibility(View.GONE);
        headView.findViewById(R.id.tv_add_diagnosis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is what onActivityResult checks to accept the picked diagnosis.
                if (commonUsePrescriptDiseases != null) {
                    if (commonUsePrescriptDiseases.size() < 2) {
                        Intent intent = new Intent(mActivity, DiagnosisListActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
        // The diagnosis list is empty at this point, so this hides the diagnosis container.
        diseaseType();
        // Tapping a label removes that diagnosis. Both labels are hidden first because diseaseType
        // only turns on labels for entries that exist. For example, with [A, B], tapping the first
        // leaves [B], which is redrawn in the first label while the second stays hidden.
        tv_disease_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_disease_one.setVisibility(View.GONE);
                tv_disease_two.setVisibility(View.GONE);
                commonUsePrescriptDiseases.remove(0);
                diseaseType();
            }
        });
        // Removes the second diagnosis. This label is only visible when at least two entries
        // exist.
        tv_disease_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_disease_one.setVisibility(View.GONE);
                tv_disease_two.setVisibility(View.GONE);
                commonUsePrescriptDiseases.remove(1);
                diseaseType();
            }
        });
        // Opens the drug picker with a "type" of 1 and, when rows exist, the first row's supplier
        // name and id. The activity is started without a result, so the chosen drug is expected
        // back through onNewIntent.
        headView.findViewById(R.id.tv_add_drug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SelectDrugListActivity.class);
                intent.putExtra("type", 1);
                if (prescriptionDrugEntitiesList.size() > 0) {
                    intent.putExtra("name", prescriptionDrugEntitiesList.get(0).getSupplierName());
                    intent.putExtra("id", prescriptionDrugEntitiesList.get(0).getSupplierId());
                }
                startActivity(intent);
            }
        });
        // Confirm hands the patient fields, inquiry id, source, diagnoses and the live drug list
        // to PrescriptionSender and shows its dialog.
        bootView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PrescriptionSender(ModifyPrescriptionActivity.this, getDataLayer(), demandResult.getPatientId(), demandResult.getPatientName(),
                        demandResult.getPatientGender(), demandResult.getPatientAge(), demandResult.getPatientIdCard(), inquiryId,
                        prescriptionSource, commonUsePrescriptDiseases, prescriptionDrugEntitiesList).showNormalDialog();
            }
        });
    }


    /**
     * Writes up to two diagnosis names into the two labels and ignores entries past index 1. It
     * only turns labels on, so callers hide them first when entries are removed.
     */
    private void diseaseType() {
        if (commonUsePrescriptDiseases.size() > 0) {
            ll_top_diseases.setVisibility(View.VISIBLE);
            for (int i = 0; i < commonUsePrescriptDiseases.size(); i++) {
                if (i == 0) {
                    tv_disease_one.setText(commonUsePrescriptDiseases.get(i).getDiseaseName());
                    tv_disease_one.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    tv_disease_two.setText(commonUsePrescriptDiseases.get(i).getDiseaseName());
                    tv_disease_two.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ll_top_diseases.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the diagnosis picker's request code with an OK result is handled.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean diagnosisResult = data.getParcelableExtra("data");
            if (diagnosisResult != null) {
                // A diagnosis whose name equals the first entry's name is ignored; only the first
                // entry is compared.
                if (commonUsePrescriptDiseases.size() > 0) {
                    if (commonUsePrescriptDiseases.get(0).getDiseaseName().equals(diagnosisResult.getDiseaseName())) {
                        return;
                    }
                }
                commonUsePrescriptDiseases.add(diagnosisResult);
                diseaseType();
            }
        }
    }

    /**
     * Shows a loading indicator while the drop-down data is fetched. Every callback cancels it.
     */
    private void findDropDownData() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().findDropDownData(), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // If the data is null, the three lists stay null but initData still runs, so the
                // rows show without drop-down mapping or pickers.
                FindDropDownDataResult findDropDownDataResult = (FindDropDownDataResult) result.getData();
                if (findDropDownDataResult != null) {
                    methodList = findDropDownDataResult.getMethod();
                    unitBenList = findDropDownDataResult.getUnit();
                    rateBenList = findDropDownDataResult.getRate();
                }
                initData();
            }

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


    /**
     * Matches each drug's method, unit and frequency text to the drop-down entries to get their
     * relate ids. Drugs with no match fall back to the first entry, which assumes each list is not
     * empty.
     */
    private void setMbf() {
        // Each bean is checked against the three lists independently. A null list leaves that
        // field untouched.
        for (CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean bean : prescriptionDrugEntitiesList) {
            if (methodList != null) {
                for (FindDropDownDataResult.MethodBean methodBean : methodList) {
                    // Compares with the drop-down value as receiver, so a null method on the bean
                    // is skipped rather than matched. If several entries share the value, the last
                    // one wins.
                    if (bean.getMethod() != null && methodBean.getValue().equals(bean.getMethod())) {
                        bean.setMethod(bean.getMethod());
                        bean.setMbfMethod(methodBean.getRelateId());
                    }
                }
                // Tests mbfMethod rather than whether this pass matched, so a row that got an id
                // from a picker or an earlier call keeps it.
                if (bean.getMbfMethod() == null) {
                    bean.setMethod(methodList.get(0).getValue());
                    bean.setMbfMethod(methodList.get(0).getRelateId());
                }
            }
            if (unitBenList != null) {
                for (FindDropDownDataResult.UnitBean unitBean : unitBenList) {
                    if (bean.getUnit() != null && unitBean.getValue().equals(bean.getUnit())) {
                        bean.setUnit(bean.getUnit());
                        bean.setMbfUnit(unitBean.getRelateId());
                    }
                }
                if (bean.getMbfUnit() == null) {
                    bean.setUnit(unitBenList.get(0).getValue());
                    bean.setMbfUnit(unitBenList.get(0).getRelateId());
                }
            }
            if (rateBenList != null) {
                for (FindDropDownDataResult.RateBean rateBean : rateBenList) {
                    // On a match, the entry's code replaces rateCode only when the code is
                    // non-null; otherwise the rate code copied from the demand data stays.
                    if (bean.getRate() != null && rateBean.getValue().equals(bean.getRate())) {
                        bean.setRate(rateBean.getValue());
                        if (rateBean.getCode() != null)
                            bean.setRateCode(rateBean.getCode());
                        bean.setRate(bean.getRate());
                        bean.setMbfRate(rateBean.getRelateId());
                    }
                }
                // The fallback also overwrites the shown frequency text with the first entry's
                // value, so the row displays what was chosen.
                if (bean.getMbfRate() == null) {
                    bean.setRate(rateBenList.get(0).getValue());
                    if (rateBenList.get(0).getCode() != null)
                        bean.setRateCode(rateBenList.get(0).getCode());
                    bean.setMbfRate(rateBenList.get(0).getRelateId());
                }
            }
        }
    }


    /**
     * Builds the add request from the row and the current user's id, then shows loading while it
     * is sent.
     */
    private void addCommonMedicine(CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean item) {
        LoadingUtils.show(mActivity);
        AddCommonMedicineSend addCommonMedicineSend = new AddCommonMedicineSend();
        addCommonMedicineSend.setDrugId(item.getDrugId());
        addCommonMedicineSend.setDoctorId(UserUtil.getUserId(MyApplication.appContext));
        addCommonMedicineSend.setDrugName(item.getDrugName());
        addCommonMedicineSend.setImage(item.getImageUrl());
        // A missing prescription flag is sent as "N".
        if (item.getIsPrescription() != null) {
            addCommonMedicineSend.setIsPrescription(item.getIsPrescription());
        } else {
            addCommonMedicineSend.setIsPrescription("N");
        }
        addCommonMedicineSend.setPackingSpecification(item.getStandard());
        // The price is sent as the double's string form; for example, 12.5 is sent as "12.5".
        addCommonMedicineSend.setSellingPrice(item.getPrice() + "");
        addCommonMedicineSend.setSupplierId(item.getSupplierId());
        addCommonMedicineSend.setSupplierName(item.getSupplierName());
        getData(getDataLayer().getmPurchaseMedicineDataSource().addCommonMedicine(addCommonMedicineSend), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                item.setIsCommon("yes");
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
                mApter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Removes the drug from the common list by drug id. Success sets isCommon to "no", and errors
     * only refresh the list.
     */
    private void delPrescription(CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean item) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().delCommonMedicine(item.getDrugId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                item.setIsCommon("no");
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                mApter.notifyDataSetChanged();

            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
                mApter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Layout whose list view and toolbar are bound through the BindView fields.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.modify_prescription_layout;
    }

}
