/*
 * Shows one issued follow-up questionnaire as a patient answered it. afterCreate takes the
 * questionnaire id and patient id from the launching intent. findIssuedDetails then fetches the
 * details under a loading dialog. On a non-null result, initData fills the patient header from the
 * first trace entry, sets the title and follow-up time, and builds the question list. Each
 * question row cuts its own option list down to the options named in the first answer's choice
 * string, shows them in a nested list, and shows the free text for question-and-answer items.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindIssuedDetailsResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.ConfigUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CircleImageView;
import com.caldenex.westernmedicine.widget.CommonToolbar;

public class MyResultFollowDetailActivity extends BaseActivity {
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
     * Questionnaire id from the intent extra "id", passed as the first argument of
     * findIssuedDetails.
     */
    private String id;
    /**
     * Holds the response for initData; stays null until a fetch succeeds with data.
     */
    private FindIssuedDetailsResult findIssuedDetailsResult;
    /**
     * Patient id from the intent extra "data", passed as the second argument of findIssuedDetails.
     */
    private String patientId;
    @BindView(R.id.tv_follow_time)
    TextView tvFollowTime;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        patientId = getIntent().getStringExtra("data");
        id = getIntent().getStringExtra("id");
        findIssuedDetails();
    }

    private void findIssuedDetails() {
        // Every callback cancels the loading dialog, so success and both error paths close it. On
        // error nothing else happens and the views keep their layout defaults.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().findIssuedDetails(id, patientId), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                findIssuedDetailsResult = (FindIssuedDetailsResult) result.getData();
                // A null data payload skips initData, so the screen stays unfilled instead of
                // reading a null result.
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
        // Only the first trace entry feeds the header; with no entries the avatar, name, sex, age
        // and time keep their layout defaults.
        if (findIssuedDetailsResult.getQuestionnairesTrace() != null && findIssuedDetailsResult.getQuestionnairesTrace().size() > 0) {
            GlideUtils.loadCircleImage(mActivity,findIssuedDetailsResult.getQuestionnairesTrace().get(0).getPatientHead(),cvUserimg,R.drawable.common_userimg);
            // Any gender other than exactly "female", null included, is shown as 男.
            if ("female".equals(findIssuedDetailsResult.getQuestionnairesTrace().get(0).getPatientGender())) {
                ivUserSex.setText("女");
            } else {
                ivUserSex.setText("男");
            }
            tvUserAge.setText(findIssuedDetailsResult.getQuestionnairesTrace().get(0).getPatientAge()+"岁");
            tvUserName.setText(findIssuedDetailsResult.getQuestionnairesTrace().get(0).getPatientName());
            // A null update time leaves tvTimes at whatever text it already had.
            if (findIssuedDetailsResult.getQuestionnairesTrace().get(0).getUpdateTime() != null)
                tvTimes.setText(findIssuedDetailsResult.getQuestionnairesTrace().get(0).getUpdateTime());
        }
        // The title and follow-up time are set whether or not a trace entry exists.
        tvTemplateName.setText(findIssuedDetailsResult.getTitle());
        tvFollowTime.setText("随访时间："+findIssuedDetailsResult.getCreateTime());
        // With no questions the list gets no adapter and stays empty.
        if (findIssuedDetailsResult.getQuestions() != null && findIssuedDetailsResult.getQuestions().size() > 0) {
            CommonAdapter questionsAdapter = new CommonAdapter<FindIssuedDetailsResult.QuestionsBean>(mActivity, findIssuedDetailsResult.getQuestions(), R.layout.myresult_follow_detail_item) {
                @Override
                public void convert(ViewHolder holder, FindIssuedDetailsResult.QuestionsBean item, int position) {
                    // Rows are numbered from one, so position 0 with content "Pain?" shows
                    // "1、Pain?".
                    holder.setText(R.id.tv_content,(position+1)+"、"+item.getContent());
                    String id = "";
                    // Only the first answer's choice string is used; with no answers the filter
                    // below compares against the empty default.
                    if (item.getAnswers() != null && item.getAnswers().size() > 0) {
                        id = item.getAnswers().get(0).getChoose();
                    }
                    // keep only the options the patient chose
                    if (item.getFull() != null) {
                        // The choice is matched with substring contains, so flag "A" matches a
                        // choice string such as "AB". Options are removed from the bean's own
                        // list, and the index steps back after each removal so the next element is
                        // not skipped. Because convert runs again when a row is recycled, the list
                        // is only ever narrowed. Options with no flag are kept.
                        for (int i = 0; i < item.getFull().size(); i++) {
                            if (item.getFull().get(i).getFlag() != null && !id.contains(item.getFull().get(i).getFlag())) {
                                item.getFull().remove(i);
                                i--;
                            }
                        }
                    }

                    // Visibility is set on both branches because the row view may be reused from a
                    // question of the other type.
                    if (CommonConfig.QA.equals(item.getType())) {
                        holder.getView(R.id.tv_qa_content).setVisibility(View.VISIBLE);
                        if (item.getAnswers() != null && item.getAnswers().size() > 0)
                            holder.setText(R.id.tv_qa_content, item.getAnswers().get(0).getContent());
                    } else {
                        holder.getView(R.id.tv_qa_content).setVisibility(View.GONE);
                    }


                    // Built from the list already filtered above. The inner convert shadows the
                    // outer holder, item and position with the option row's own values.
                    CommonAdapter fullAdapter = new CommonAdapter<FindIssuedDetailsResult.QuestionsBean.FullBean>(mActivity, item.getFull(), R.layout.myresult_select_answers_item) {
                        @Override
                        public void convert(ViewHolder holder, FindIssuedDetailsResult.QuestionsBean.FullBean item, int position) {
                            // Flag "A" with content "Yes" gives "A:Yes"; an option with no flag
                            // shows its content alone.
                            holder.setText(R.id.tv_content, (item.getFlag() != null ? item.getFlag()+":" : "")+item.getContent());
                        }
                    };
                    ((ListView)holder.getView(R.id.ls_full)).setAdapter(fullAdapter);
                    // Sizing runs after setAdapter, so it works from the filtered options this row
                    // just received.
                    ConfigUtils.setListViewHeight(((ListView)holder.getView(R.id.ls_full)));
                }
            };
            baseListview.setAdapter(questionsAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myresult_follow_detail_layout;
    }
}
