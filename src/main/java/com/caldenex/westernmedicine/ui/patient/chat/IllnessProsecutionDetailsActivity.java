/*
 * Shows a read-only summary of an illness report that the caller passes as a parcelable under
 * "data"; no network call is made. afterCreate converts coded values (gender, yes/no answers,
 * illness length) into display text and makes each optional row visible only when its value is
 * present. The back text view finishes the activity. If no data is passed, every view stays as
 * inflated.
 */
package com.caldenex.westernmedicine.ui.patient.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.IllnessProsecutionInfo;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class IllnessProsecutionDetailsActivity extends BaseActivity {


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
    @BindView(R.id.tv_toeat)
    TextView tvToeat;
    @BindView(R.id.tv_toallergy)
    TextView tvToallergy;
    @BindView(R.id.tv_tohosiptol)
    TextView tvTohosiptol;
    @BindView(R.id.iv_imgfirst)
    ImageView ivImgfirst;
    @BindView(R.id.iv_imgsecond)
    ImageView ivImgsecond;
    @BindView(R.id.iv_imgthird)
    ImageView ivImgthird;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_toeat)
    LinearLayout llToeat;
    @BindView(R.id.ll_toallergy)
    LinearLayout llToallergy;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_tohosiptol)
    LinearLayout llTohosiptol;
    @BindView(R.id.tv_length_illness)
    TextView tvLengthIllness;
    @BindView(R.id.ll_length_illness)
    LinearLayout llLengthIllness;
    @BindView(R.id.tv_visiting)
    TextView tvVisiting;
    @BindView(R.id.ll_visiting)
    LinearLayout llVisiting;
    @BindView(R.id.tv_adv)
    TextView tvAdv;
    @BindView(R.id.ll_adv)
    LinearLayout llAdv;
    @BindView(R.id.ll_review_time)
    LinearLayout llReviewTime;
    @BindView(R.id.tv_review_time)
    TextView tvReviewTime;
    /**
     * Report from the launch intent, read once in afterCreate and not refreshed.
     */
    private IllnessProsecutionInfo info;

    @Override
    protected int getLayoutId() {
        return R.layout.illness_prosecution_details_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        info = getIntent().getParcelableExtra("data");
        if (info != null) {
            if (info.getPatientName() != null) {
                tvUserName.setText(info.getPatientName());
            }
            if (info.getPatientGender() != null) {
                // Any non-null gender other than "male" is shown as 女 (female); a null gender
                // leaves the view untouched.
                if ("male".equals(info.getPatientGender())) {
                    ivDoctorSex.setText("男");
                } else {
                    ivDoctorSex.setText("女");
                }
            }
            // Age is always written with the 岁 (years) suffix, e.g. 7 becomes "7岁".
            tvDoctorAge.setText(info.getPatientAge() + "岁");
            if (info.getCaseDescription() != null) {
                tvCondition.setText(info.getCaseDescription());
            }
            // All three yes/no answers follow one pattern. Only the exact string "yes" counts as
            // yes, any other non-null value counts as no, and the row is made visible whenever the
            // value is non-null.
            if (info.getConfirmUntowardEffect() != null) {
                if ("yes".equals(info.getConfirmUntowardEffect())) {
                    // 有/无 mean present/none; the getConfirmUsed answer below uses 是/否 (yes/no)
                    // instead.
                    tvHistory.setText("有");
                } else {
                    tvHistory.setText("无");
                }
                llHistory.setVisibility(View.VISIBLE);
            }
            if (info.getConfirmAllergy() != null) {
                if ("yes".equals(info.getConfirmAllergy())) {
                    tvToallergy.setText("有");
                } else {
                    tvToallergy.setText("无");
                }
                llToallergy.setVisibility(View.VISIBLE);
            }
            if (info.getConfirmUsed() != null) {
                if ("yes".equals(info.getConfirmUsed())) {
                    tvToeat.setText("是");
                } else {
                    tvToeat.setText("否");
                }
                llToeat.setVisibility(View.VISIBLE);
            }
            // Images load through GlideUtils.loadImage with no placeholder, each only when its URL
            // is non-null.
            if (info.getImgFirst() != null) {
                GlideUtils.loadImage(mActivity, info.getImgFirst(), ivImgfirst);
            }
            if (info.getImgSecond() != null) {
            GlideUtils.loadImage(mActivity, info.getImgSecond(), ivImgsecond);
            }
            if (info.getImgThird() != null) {
                GlideUtils.loadImage(mActivity, info.getImgThird(), ivImgthird);
            }
            // Known illness-length codes map to ranges, e.g. "lessSevenDays" becomes "3~7天" (3 to
            // 7 days); any other code is shown as received.
            String time = "";
            if ("lessThreeDays".equals(info.getDays())) {
                time = "0~3天";
            } else if ("lessSevenDays".equals(info.getDays())) {
                time = "3~7天";
            } else if ("lessFifteenDays".equals(info.getDays())) {
                time = "7~15天";
            } else if ("greatOneMonth".equals(info.getDays())) {
                time = "1个月";
            } else if ("greatHalfYear".equals(info.getDays())) {
                time = "半年";
            } else {
                // A null getDays ends up here and leaves time null, which the check below treats
                // like an empty string.
                time = info.getDays();
            }
            // The illness-length row is made visible only for a non-empty label.
            if (time != null && !"".equals(time)) {
                tvLengthIllness.setText(time);
                llLengthIllness.setVisibility(View.VISIBLE);
            }
            // Same rule as the other yes/no answers, shown as 是/否.
            if (info.getIsReturn() != null) {
                if ("yes".equals(info.getIsReturn())) {
                    tvTohosiptol.setText("是");
                } else {
                    tvTohosiptol.setText("否");
                }
                llTohosiptol.setVisibility(View.VISIBLE);
            }
            // Review time, treatment time and recommendations are shown verbatim, and each makes
            // its row visible only when non-null.
            if (info.getReviewTime() != null) {
                tvReviewTime.setText(info.getReviewTime());
                llReviewTime.setVisibility(View.VISIBLE);
            }
            if (info.getTreatmentTime() != null) {
                tvVisiting.setText(info.getTreatmentTime());
                llVisiting.setVisibility(View.VISIBLE);
            }
            if (info.getpRecommendations() != null) {
                tvAdv.setText(info.getpRecommendations());
                llAdv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Bound to tv_back; closes this screen.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
