/*
 * Shows a question list read-only: each row holds a numbered question and a nested ListView of its
 * answers, built by a fresh inner CommonAdapter for each row.
 */
package com.caldenex.westernmedicine.adapters;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.utils.ConfigUtils;

import java.util.List;

/**
 * Read-only rows of a template's questions, each with its options.
 */
public class SeeFollowTemplateAdapter extends CommonAdapter<FindTemplateListResult.QuestionsBean> {
    /**
     * Kept so that each row's nested adapter can be built with the same activity.
     */
    private final AppCompatActivity mContext;

    public SeeFollowTemplateAdapter(AppCompatActivity context, List<FindTemplateListResult.QuestionsBean> listItems) {
        super(context, listItems, R.layout.myresult_follow_detail_item);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, FindTemplateListResult.QuestionsBean item, int position) {
        // Numbering is position plus one, so the first row reads 1、 followed by the question
        // content.
        holder.setText(R.id.tv_content, (position + 1) + "、" + item.getContent());
        ListView options = holder.getView(R.id.ls_full);
        options.setAdapter(new CommonAdapter<FindTemplateListResult.QuestionsBean.AnswersBean>(mContext, item.getAnswers(), R.layout.answers_item) {
            @Override
            public void convert(ViewHolder holder, FindTemplateListResult.QuestionsBean.AnswersBean answer, int position) {
                // Here holder and position belong to the answer row and shadow the question row's;
                // an answer with flag B and content Yes shows as B.Yes.
                holder.setText(R.id.tv_answers, answer.getFlag() + "." + answer.getContent());
            }
        });
        // Called after setAdapter so the nested list already holds this question's answers.
        ConfigUtils.setListViewHeight(options);
    }
}
