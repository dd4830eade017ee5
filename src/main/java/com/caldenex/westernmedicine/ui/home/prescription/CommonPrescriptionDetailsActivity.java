/*
 * Edits one common prescription, meaning a list of drugs and at most two diagnoses. The header
 * view holds the store name, the add buttons and the two diagnosis labels, and the drug rows come
 * from an adapter built over the drugs list. A loaded detail, picker results and onNewIntent all
 * change the drugs and diseases lists in place, then redraw the list or the header. save() sends
 * those same lists by one of three paths, chosen by type and by whether a detail was loaded.
 */
package com.caldenex.westernmedicine.ui.home.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.CommonPrescriptionDetailResult;
import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.bean.send.AddCommonPrescriptionSend;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.home.durg.DiagnosisListActivity;
import com.caldenex.westernmedicine.ui.home.durg.DurgDosageActivity;
import com.caldenex.westernmedicine.ui.home.durg.SelectDrugListActivity;
import com.caldenex.westernmedicine.ui.home.grab.PrescriptionSender;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * One common prescription: up to two diagnoses, the store and the drugs. With an "id" it is loaded
 * and saved back with updateCommonPrescription; with type "add" it starts empty and is saved with
 * addCommonPrescription. A row opens DurgDosageActivity (99 replaces, 98 removes the row); a drug
 * set up in DurgDosageActivity's "open" mode (reached from 添加药品 through SelectDrugListActivity) arrives
 * through onNewIntent. Saving returns 99; with type "open" (from CommonPrescriptionActivity, with the
 * consulting order in "data") the action prescribes instead (see save()).
 */
public class CommonPrescriptionDetailsActivity extends BaseActivity {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.title)
    CommonToolbar title;
    /**
     * Compared with CommonConfig.OPEN and CommonConfig.ADD in save(); any other value, or null,
     * counts as neither.
     */
    private String type;
    /**
     * Stays null until a load succeeds; when it is non-null and type is not ADD, save() updates
     * the prescription instead of adding one.
     */
    private CommonPrescriptionDetailResult detail;
    /**
     * The adapter holds this list object, so it is only changed in place (addAll, add, set,
     * remove) and never reassigned; each change is followed by notifyDataSetChanged.
     */
    private List<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> drugs = new ArrayList<>();
    /**
     * The limit of two is kept only by the check in the add-diagnosis listener; showDiseases draws
     * no more than two entries.
     */
    private List<CommonPrescriptionDetailResult.DiseasePrescriptionEntitiesBean> diseases = new ArrayList<>();
    private CommonAdapter<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean> mAdapter;
    private View headView;
    private TextView tvHospiteName;

    @Override
    protected int getLayoutId() {
        return R.layout.common_prescription_details_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        headView = LayoutInflater.from(mActivity).inflate(R.layout.common_prescription_headview, null);
        tvHospiteName = headView.findViewById(R.id.tv_hospite_name);
        headView.findViewById(R.id.rl_common_phrases).setVisibility(View.GONE);
        headView.findViewById(R.id.tv_add_drug).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, SelectDrugListActivity.class);
            // The first drug's store is passed on, so the next pick stays with the same store;
            // with no drugs yet, no store is passed and any store can be chosen.
            if (!drugs.isEmpty()) {
                intent.putExtra("name", drugs.get(0).getSupplierName());
                intent.putExtra("id", drugs.get(0).getSupplierId());
            }
            startActivity(intent);
        });
        headView.findViewById(R.id.tv_add_diagnosis).setOnClickListener(v -> {
            // With two diagnoses already, the tap does nothing.
            if (diseases.size() < 2) {
                startActivityForResult(new Intent(mActivity, DiagnosisListActivity.class), 1);
            }
        });
        // Tapping a diagnosis removes it. With [A, B], tapping the first leaves [B], and
        // showDiseases then shows B in the first label and hides the second.
        headView.findViewById(R.id.tv_disease_one).setOnClickListener(v -> {
            diseases.remove(0);
            showDiseases();
        });
        headView.findViewById(R.id.tv_disease_two).setOnClickListener(v -> {
            diseases.remove(1);
            showDiseases();
        });
        baseListview.addHeaderView(headView);
        mAdapter = new CommonAdapter<CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean>(mActivity, drugs, R.layout.common_prescription_details_item) {
            @Override
            public void convert(ViewHolder helper, CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean item, int position) {
                helper.setText(R.id.tv_durg_name, item.getDrugName());
                helper.setText(R.id.tv_durg_type, item.getStandard());
                // Unit price, then quantity, for example "¥12.5  x2".
                helper.setText(R.id.tv_durg_price, "¥" + item.getPrice() + "  x" + item.getDose());
                helper.setText(R.id.tv_usage, "每次" + item.getDosage() + item.getUnit() + "  " + item.getRate()
                        + "  " + item.getMethod() + "  " + item.getDay() + "天");
                helper.getConvertView().setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, DurgDosageActivity.class);
                    intent.putExtra("data", item);
                    // The position goes out and comes back unchanged in the result intent, where
                    // onActivityResult uses it as the index into drugs.
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 2);
                });
            }
        };
        baseListview.setAdapter(mAdapter);
        title.setOnMoreClickListener(v -> save());
        // Without an id nothing is loaded, so detail stays null and save() takes the add path.
        if (getIntent().getStringExtra("id") != null) {
            getCommonPrescriptionDetail(getIntent().getStringExtra("id"));
        }
    }

    private void getCommonPrescriptionDetail(String id) {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getPrescriptionDataSource().getCommonPrescriptionDetail(id), new onNetworkObjListener<CommonPrescriptionDetailResult>() {
            @Override
            public void onSuccess(BaseResult<CommonPrescriptionDetailResult> result) {
                LoadingUtils.cancel();
                detail = result.getData();
                // A null payload leaves the screen empty; the loading dialog has already been
                // closed.
                if (detail == null) {
                    return;
                }
                if (detail.getPrescriptionDrugEntities() != null) {
                    // addAll keeps the list object the adapter holds.
                    drugs.addAll(detail.getPrescriptionDrugEntities());
                }
                if (detail.getDiseasePrescriptionEntities() != null) {
                    diseases.addAll(detail.getDiseasePrescriptionEntities());
                }
                // This header text is also what the add path later sends as the store name.
                tvHospiteName.setText(detail.getSupplierName());
                showDiseases();
                mAdapter.notifyDataSetChanged();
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

    private void showDiseases() {
        TextView one = headView.findViewById(R.id.tv_disease_one);
        TextView two = headView.findViewById(R.id.tv_disease_two);
        // The whole diagnosis row is hidden when the list is empty, and each label only when its
        // index is missing.
        headView.findViewById(R.id.ll_top_diseases).setVisibility(diseases.isEmpty() ? View.GONE : View.VISIBLE);
        one.setVisibility(diseases.size() > 0 ? View.VISIBLE : View.GONE);
        two.setVisibility(diseases.size() > 1 ? View.VISIBLE : View.GONE);
        if (diseases.size() > 0) one.setText(diseases.get(0).getDiseaseName());
        if (diseases.size() > 1) two.setText(diseases.get(1).getDiseaseName());
    }

    /**
     * An edited prescription goes back with updateCommonPrescription, a new one with
     * addCommonPrescription; either success returns 99 so the list reloads. In "open" mode (picked
     * in the chat) the shown drugs and diagnoses are prescribed for the order in "data" instead,
     * and RESULT_OK is returned once the chat has the prescription.
     */
    private void save() {
        // This branch returns before the loading dialog is shown; PrescriptionSender handles the
        // prescribing, and onSent closes the screen with RESULT_OK.
        if (CommonConfig.OPEN.equals(type)) {
            QueryConsultingOrderResult order = getIntent().getParcelableExtra("data");
            new PrescriptionSender(this, getDataLayer(), order.getPatientId(), order.getPatientName(), order.getPatientSex(),
                    order.getPatientAge(), order.getIdCard(), order.getInquiryId(), order.getOrderType(), diseases, drugs) {
                @Override
                protected void onSent() {
                    setResult(RESULT_OK);
                    finish();
                }
            }.showNormalDialog();
            return;
        }
        LoadingUtils.show(mActivity);
        Observable<BaseResult> request;
        // Both conditions are needed. If the load failed, detail is null and a new prescription is
        // added; with type ADD, a new one is added even when a detail was loaded.
        if (detail != null && !CommonConfig.ADD.equals(type)) {
            // The loaded detail gets the current lists, so rows removed or replaced on screen are
            // also dropped or replaced in the update.
            detail.setPrescriptionDrugEntities(drugs);
            detail.setDiseasePrescriptionEntities(diseases);
            request = getDataLayer().getPrescriptionDataSource().updateCommonPrescription(detail);
        } else {
            AddCommonPrescriptionSend send = new AddCommonPrescriptionSend();
            send.setDoctorId(UserUtil.getUserId(mActivity));
            send.setDoctorName(UserUtil.get(mActivity).getName());
            // The store name is read from the header, which is set by the load or by onNewIntent;
            // if neither has run, it is whatever the layout shows.
            send.setSupplierName(tvHospiteName.getText().toString());
            send.setCommonUsePrescriptDetails(drugs);
            send.setCommonUsePrescriptDiseases(diseases);
            request = getDataLayer().getPrescriptionDataSource().addCommonPrescription(send);
        }
        getData(request, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // The result is set before finish() so the calling screen receives it.
                setResult(CommonConfig.Refresh);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog closes; the screen and its edits stay, so the user
                // can tap save again.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the diagnosis picker; the chosen diagnosis is appended after any existing
        // one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            diseases.add(data.getParcelableExtra("data"));
            showDiseases();
        } else if (requestCode == 2 && resultCode == CommonConfig.Refresh) {
            // Request 2 is the dosage editor. getIntExtra falls back to 0, so a result without a
            // position replaces the first drug.
            drugs.set(data.getIntExtra("position", 0), data.getParcelableExtra("data"));
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == CommonConfig.DELETE) {
            // getIntExtra returns an int, so remove(int) drops the row at that index rather than
            // searching for an equal object.
            drugs.remove(data.getIntExtra("position", 0));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * DurgDosageActivity's "open" mode starts this screen again with the new drug and the store
     * ("name", "id") it was picked from.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying the OPEN extra set to OPEN add a drug; any other new intent is
        // ignored.
        if (CommonConfig.OPEN.equals(intent.getStringExtra(CommonConfig.OPEN))) {
            CommonPrescriptionDetailResult.PrescriptionDrugEntitiesBean drug = intent.getParcelableExtra("data");
            drug.setSupplierName(intent.getStringExtra("name"));
            drug.setSupplierId(intent.getStringExtra("id"));
            drugs.add(drug);
            // The header always shows the first drug's store, even after later drugs are added.
            tvHospiteName.setText(drugs.get(0).getSupplierName());
            mAdapter.notifyDataSetChanged();
        }
    }
}
