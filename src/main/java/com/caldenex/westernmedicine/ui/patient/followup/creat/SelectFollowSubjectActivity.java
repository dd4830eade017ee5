/*
 * Lets the doctor write one choice question. afterCreate fills the question and option fields from
 * an incoming question, if there is one. It then pads the list to at least two option fields and
 * wires the add and save buttons. save builds a fresh QuestionsBean from the fields, relettering
 * the non-empty options from A, and returns it under "data". The "type" extra picks the toolbar
 * title and also becomes the saved question's type.
 */
package com.caldenex.westernmedicine.ui.patient.followup.creat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Single- or multiple-choice question editor ("type" SINGLE or CHOICES). A question passed as "data"
 * is edited and comes back with result code 1; a new one comes back with RESULT_OK. Options are
 * lettered A, B, C… in order; empty ones are dropped.
 */
public class SelectFollowSubjectActivity extends BaseActivity {
    private EditText edQuestion;
    private LinearLayout llOptions;
    /**
     * The question being edited, or null for a new one. It is only read, never changed, and
     * decides the result code in save.
     */
    private FindTemplateListResult.QuestionsBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.select_follow_subject_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        edQuestion = findViewById(R.id.ed_question);
        llOptions = findViewById(R.id.ll_options);
        ((CommonToolbar) findViewById(R.id.title)).setTitle(
                CommonConfig.CHOICES.equals(getIntent().getStringExtra("type")) ? "多选题" : "单选题");
        info = getIntent().getParcelableExtra("data");
        if (info != null) {
            edQuestion.setText(info.getContent());
            if (info.getAnswers() != null) {
                for (FindTemplateListResult.QuestionsBean.AnswersBean answer : info.getAnswers()) {
                    addOption(answer.getContent());
                }
            }
        }
        // A new question starts with fields A and B. An edited one keeps as many fields as it had
        // answers, and gets padded to two if it had fewer.
        while (llOptions.getChildCount() < 2) {
            addOption(null);
        }
        findViewById(R.id.tv_add_option).setOnClickListener(v -> addOption(null));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    /**
     * The hint letter comes from the child count at the time of adding. A third field added shows
     * 选项C, a fourth 选项D, and so on.
     */
    private void addOption(String content) {
        EditText option = new EditText(mActivity);
        option.setHint("选项" + (char) ('A' + llOptions.getChildCount()));
        option.setText(content);
        llOptions.addView(option);
    }

    private void save() {
        // Only an empty field is refused; a question of spaces passes.
        if (edQuestion.getText().length() == 0) {
            ToastUtil.showToast(mActivity, "请输入问题");
            return;
        }
        List<FindTemplateListResult.QuestionsBean.AnswersBean> answers = new ArrayList<>();
        for (int i = 0; i < llOptions.getChildCount(); i++) {
            String content = ((EditText) llOptions.getChildAt(i)).getText().toString();
            if (content.length() > 0) {
                FindTemplateListResult.QuestionsBean.AnswersBean answer = new FindTemplateListResult.QuestionsBean.AnswersBean();
                // The letter counts kept answers, not field positions, so blanks leave no gaps.
                // Fields "x", "" and "y" become A = x and B = y.
                answer.setFlag(String.valueOf((char) ('A' + answers.size())));
                answer.setContent(content);
                answers.add(answer);
            }
        }
        // A single filled option is enough to save.
        if (answers.isEmpty()) {
            ToastUtil.showToast(mActivity, "请输入选项");
            return;
        }
        FindTemplateListResult.QuestionsBean question = new FindTemplateListResult.QuestionsBean();
        question.setContent(edQuestion.getText().toString());
        question.setType(getIntent().getStringExtra("type"));
        question.setAnswers(answers);
        // Code 1 means an edit and RESULT_OK means a new question. The caller tells them apart by
        // this code only, since the returned bean is always newly built.
        setResult(info != null ? 1 : RESULT_OK, new Intent().putExtra("data", question));
        finish();
    }
}
