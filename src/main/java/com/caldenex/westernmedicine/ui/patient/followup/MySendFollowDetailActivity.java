/*
 * Shows one follow-up questionnaire the user sent to a given patient. afterCreate reads the
 * questionnaire id and patient id from the intent, and findIssuedDetails fetches the details under
 * a loading dialog. initData then sets the title and hands the questions, unfiltered, to
 * SeeMySendFollowTemplateAdapter. Last, it fills the patient header from the first trace entry.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.SeeMySendFollowTemplateAdapter;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindIssuedDetailsResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class MySendFollowDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_template_name)
    TextView tvTemplateName;
    @BindView(R.id.cv_userimg)
    CircleImageView cvUserimg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_sex)
    TextView ivUserSex;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.base_listview)
    ListView baseListview;
    /**
     * Created only when the response has at least one question.
     */
    private SeeMySendFollowTemplateAdapter seeMySendFollowTemplateAdapter;

    private String id;
    /**
     * Null until a fetch succeeds with data; read only by initData.
     */
    private FindIssuedDetailsResult findIssuedDetailsResult;
    private String patientId;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Extra "data" holds the patient id and "id" the questionnaire id; the request takes them
        // in the order id, patientId.
        patientId = getIntent().getStringExtra("data");
        id = getIntent().getStringExtra("id");
        findIssuedDetails();
    }

    private void findIssuedDetails() {
        // Every callback cancels the loading dialog; the error paths change nothing else.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().findIssuedDetails(id, patientId), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                findIssuedDetailsResult = (FindIssuedDetailsResult) result.getData();
                if (findIssuedDetailsResult != null)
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

    private void initData() {
        // Repeats the caller's null check, so calling initData before any response does nothing.
        if (findIssuedDetailsResult != null) {
            tvTemplateName.setText(findIssuedDetailsResult.getTitle());
            // With no questions the list is left without an adapter.
            if (findIssuedDetailsResult.getQuestions() != null && findIssuedDetailsResult.getQuestions().size() > 0) {
                seeMySendFollowTemplateAdapter = new SeeMySendFollowTemplateAdapter(mActivity, findIssuedDetailsResult.getQuestions());
                baseListview.setAdapter(seeMySendFollowTemplateAdapter);
            }
            // Header fields come only from the first trace entry; with none they keep their layout
            // defaults.
            if (findIssuedDetailsResult.getQuestionnairesTrace() != null && findIssuedDetailsResult.getQuestionnairesTrace().size() > 0) {
                GlideUtils.loadCircleImage(mActivity,findIssuedDetailsResult.getQuestionnairesTrace().get(0).getPatientHead(),cvUserimg,R.drawable.common_userimg);
                // Anything but exactly "female", null included, is shown as 男.
                if ("female".equals(findIssuedDetailsResult.getQuestionnairesTrace().get(0).getPatientGender())) {
                    ivUserSex.setText("女");
                } else {
                    ivUserSex.setText("男");
                }
                tvUserAge.setText(findIssuedDetailsResult.getQuestionnairesTrace().get(0).getPatientAge()+"岁");
                tvUserName.setText(findIssuedDetailsResult.getQuestionnairesTrace().get(0).getPatientName());
                // A null update time leaves tvTimes unchanged.
                if (findIssuedDetailsResult.getQuestionnairesTrace().get(0).getUpdateTime() != null)
                    tvTimes.setText(findIssuedDetailsResult.getQuestionnairesTrace().get(0).getUpdateTime());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mysend_follow_detail_layout;
    }
}
