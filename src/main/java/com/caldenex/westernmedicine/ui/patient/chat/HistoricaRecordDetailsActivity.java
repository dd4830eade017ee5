/*
 * Shows the details of one past case. The activity reads a case id from its launch intent, fetches
 * that case through the data layer while a loading indicator is shown, and on success copies the
 * returned fields into the bound views. findOneCase sets findOneCaseResult before it calls
 * initData, and initData reads only that field, so initData must run after a successful fetch.
 * Without an id no request is made and the layout keeps its defaults.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindOneCaseResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class HistoricaRecordDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_dep)
    TextView tvDoctorDep;
    @BindView(R.id.tv_doctor_time)
    TextView tvDoctorTime;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_diagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    /**
     * Set only by a successful fetch; initData relies on it being non-null.
     */
    private FindOneCaseResult findOneCaseResult;
    /**
     * Case id from the "id" intent extra; MedicalRecordFragment puts a record's id under that key
     * when it opens this screen.
     */
    private String caseId;

    @Override
    protected int getLayoutId() {
        return R.layout.historica_record_details_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        caseId = getIntent().getStringExtra("id");
        // A missing extra skips the request, leaving every view as inflated.
        if (caseId != null) {
            findOneCase();
        }
    }

    /**
     * Each text and image is filled only when its value is non-null, so absent fields keep
     * whatever the layout shows. Images load through GlideUtils as circles, with
     * medical_record_default as the placeholder.
     */
    private void initData() {
        if (findOneCaseResult.getPatient_name() != null) {
            tvUserName.setText(findOneCaseResult.getPatient_name());
        }
        if (findOneCaseResult.getSexStr() != null) {
            tvUserSex.setText(findOneCaseResult.getSexStr());
        }
        if (findOneCaseResult.getDoctor_name() != null) {
            tvDoctorName.setText(findOneCaseResult.getDoctor_name());
        }
        if (findOneCaseResult.getDept_name() != null) {
            tvDoctorDep.setText(findOneCaseResult.getDept_name());
        }
        if (findOneCaseResult.getCreate_time() != null) {
            tvDoctorTime.setText(findOneCaseResult.getCreate_time());
        }
        if (findOneCaseResult.getDisease_desc() != null) {
            tv_desc.setText(findOneCaseResult.getDisease_desc());
        }
        if (findOneCaseResult.getDisease_ids() != null) {
            tvDiagnosis.setText(findOneCaseResult.getDisease_ids());
        }
        if (findOneCaseResult.getCase_pic1_url() != null) {
            GlideUtils.loadCircleImage(mActivity,findOneCaseResult.getCase_pic1_url(),ivImage1,R.drawable.medical_record_default);
        }
        if (findOneCaseResult.getCase_pic2_url() != null) {
            GlideUtils.loadCircleImage(mActivity,findOneCaseResult.getCase_pic2_url(),ivImage2,R.drawable.medical_record_default);
        }
        if (findOneCaseResult.getCase_pic3_url() != null) {
            GlideUtils.loadCircleImage(mActivity,findOneCaseResult.getCase_pic3_url(),ivImage3,R.drawable.medical_record_default);
        }
        // Age is written unconditionally with the 岁 (years) suffix, e.g. an age of 42 shows as
        // "42岁".
        tvAge.setText(findOneCaseResult.getAge() + "岁");
    }

    private void findOneCase() {
        // The loading indicator is dismissed in the success path and in both error overloads, so
        // every outcome of the request closes it.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource().findOneCase(caseId), new onNetworkObjListener<FindOneCaseResult>() {
            @Override
            public void onSuccess(BaseResult<FindOneCaseResult> result) {
                LoadingUtils.cancel();
                findOneCaseResult = result.getValue();
                // A successful response with no value leaves the screen unfilled rather than
                // calling initData with a null result.
                if (findOneCaseResult != null) {
                    initData();
                }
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
}
