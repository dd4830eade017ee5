/*
 * Shows one grabbed quick-consultation order and lets the doctor refuse it or start talking to the
 * patient. afterCreate reads the order passed as "data", and grabSheet loads its case details,
 * which ininData copies into the views. Refuse and the back key both set the order status to
 * "distribution", after which the screen closes with RESULT_OK. Communicate sets the status to
 * "on", then pushMsgToThePatient notifies the patient and opens the chat. Every request shows the
 * loading dialog, and each failure path only cancels it, leaving the screen open.
 */
package com.caldenex.westernmedicine.ui.home.grab;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.GrabSheetListInfoResult;
import com.caldenex.westernmedicine.bean.result.QuickInquirycaseResult;
import com.caldenex.westernmedicine.bean.send.EditorderStateSend;
import com.caldenex.westernmedicine.ui.patient.chat.PatientChatActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

/**
 * 快速问诊
 */

public class QuickInquiryActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_doctor_sex)
    TextView ivDoctorSex;
    @BindView(R.id.tv_doctor_age)
    TextView tvDoctorAge;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_tohosiptol)
    TextView tvTohosiptol;
    @BindView(R.id.tv_sicken_time)
    TextView tvSickenTime;
    @BindView(R.id.iv_imgfirst)
    ImageView ivImgfirst;
    @BindView(R.id.iv_imgsecond)
    ImageView ivImgsecond;
    @BindView(R.id.iv_imgthird)
    ImageView ivImgthird;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_communication)
    TextView tvCommunication;

    @BindView(R.id.ll_open_boot)
    LinearLayout llOpenBoot;
    /**
     * The order handed over by the list screen. Its id keys every request made here, and its
     * patient id is passed to the chat.
     */
    private GrabSheetListInfoResult item;
    /**
     * Case details from the server. This is null until the load succeeds, and it is passed on to
     * the chat screen as the "send" extra.
     */
    private QuickInquirycaseResult inquirycaseResult;

    @Override
    protected int getLayoutId() {
        return R.layout.quick_inquiry_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        item = getIntent().getParcelableExtra("data");
        grabSheet();
    }

    /**
     * Fills each view only when the field has a value, so a missing field keeps the layout's
     * default text. Sex and return visit are two-way: any value other than "male" shows female,
     * and any value other than "yes" shows no. Day codes map to ranges; for example,
     * "lessSevenDays" shows 3 to 7 days, and an unknown code leaves the view untouched.
     */
    private void ininData() {
        if (inquirycaseResult.getPatientName() != null) {
            tvUserName.setText(inquirycaseResult.getPatientName());
        }
        if (inquirycaseResult.getAge() != null) {
            tvDoctorAge.setText(inquirycaseResult.getAge());
        }
        if (inquirycaseResult.getDiseaseDesc() != null) {
            tvCondition.setText(inquirycaseResult.getDiseaseDesc());
        }
        if ("yes".equals(inquirycaseResult.getIsReturn())) {
            tvTohosiptol.setText("是");
        } else {
            tvTohosiptol.setText("否");
        }
        if (inquirycaseResult.getDays() != null) {
            if ("lessThreeDays".equals(inquirycaseResult.getDays())) {
                tvSickenTime.setText("0~3天");
            } else if ("lessSevenDays".equals(inquirycaseResult.getDays())) {
                tvSickenTime.setText("3~7天");
            } else if ("lessFifteenDays".equals(inquirycaseResult.getDays())) {
                tvSickenTime.setText("7~15天");
            } else if ("greatOneMonth".equals(inquirycaseResult.getDays())) {
                tvSickenTime.setText("＞1个月");
            } else if ("greatHalfYear".equals(inquirycaseResult.getDays())) {
                tvSickenTime.setText("＞半年");
            }
        }

        if ("male".equals(inquirycaseResult.getSex())) {
            ivDoctorSex.setText("男");
        } else {
            ivDoctorSex.setText("女");
        }
        if (inquirycaseResult.getImgFirst() != null) {
            GlideUtils.loadImage(mActivity, inquirycaseResult.getImgFirst(), ivImgfirst);
        }
        if (inquirycaseResult.getImgSecond() != null) {
            GlideUtils.loadImage(mActivity, inquirycaseResult.getImgSecond(), ivImgsecond);
        }
        if (inquirycaseResult.getImgThird() != null) {
            GlideUtils.loadImage(mActivity, inquirycaseResult.getImgThird(), ivImgthird);
        }
    }

    private void grabSheet() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getmPurchaseMedicineDataSource()
                .quickInquirycase(item.getId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();

                // ininData runs only on a non-null result, because it reads inquirycaseResult
                // without checking it.
                inquirycaseResult = (QuickInquirycaseResult) baseResult.getValue();
                if (inquirycaseResult != null) {
                    ininData();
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

    @OnClick({R.id.tv_refuse, R.id.tv_communication})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                editDoctorServiceStatus("distribution");
                break;
            case R.id.tv_communication:
                editDoctorServiceStatus("on");
                break;
        }
    }

    /**
     * 人工服务状态修改
     */
    private void editDoctorServiceStatus(final String status) {
        // Sends the new status for this order. For "distribution", the dialog closes and the
        // activity finishes with RESULT_OK. For any other status, the dialog stays up until
        // pushMsgToThePatient completes.
        LoadingUtils.show(mActivity);
        EditorderStateSend send = new EditorderStateSend();
        send.setStatus(status);
        send.setOrderId(item.getId());
        getData(getDataLayer().getmPurchaseMedicineDataSource().editorderState(send), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (status.equals("distribution")) {
                    LoadingUtils.cancel();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    pushMsgToThePatient();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly. It sends "distribution", and the screen
        // finishes only if that request succeeds, so a failed request keeps the user here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            editDoctorServiceStatus("distribution");
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Runs after the status "on" succeeds. On success it opens the chat with the case details and
     * patient id, then finishes, so leaving the chat does not come back to this screen.
     */
    private void pushMsgToThePatient() {
        getData(getDataLayer().getmPurchaseMedicineDataSource().pushMsgToThePatient(item.getId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LoadingUtils.cancel();
                Intent intent = new Intent(mActivity, PatientChatActivity.class);
                intent.putExtra("send", inquirycaseResult);
                intent.putExtra("userId", item.getPatientId());
                startActivity(intent);
                finish();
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
