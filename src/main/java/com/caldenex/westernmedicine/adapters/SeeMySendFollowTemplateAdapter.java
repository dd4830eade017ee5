/*
 * Shows a sent questionnaire read-only: each row holds a numbered question and a nested ListView
 * of all its options from getFull, built by a fresh inner CommonAdapter for each row.
 */
package com.caldenex.westernmedicine.adapters;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.result.FindIssuedDetailsResult;
import com.caldenex.westernmedicine.utils.ConfigUtils;

import java.util.List;

/**
 * Read-only rows of a sent questionnaire's questions, each with all its options.
 */
public class SeeMySendFollowTemplateAdapter extends CommonAdapter<FindIssuedDetailsResult.QuestionsBean> {
    private final AppCompatActivity mContext;

    public SeeMySendFollowTemplateAdapter(AppCompatActivity context, List<FindIssuedDetailsResult.QuestionsBean> listItems) {
        super(context, listItems, R.layout.myresult_follow_detail_item);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, FindIssuedDetailsResult.QuestionsBean item, int position) {
        // Numbering is position plus one, so the row at position 2 reads 3、 followed by the
        // question content.
        holder.setText(R.id.tv_content, (position + 1) + "、" + item.getContent());
        ListView options = holder.getView(R.id.ls_full);
        options.setAdapter(new CommonAdapter<FindIssuedDetailsResult.QuestionsBean.FullBean>(mContext, item.getFull(), R.layout.myresult_select_answers_item) {
            @Override
            public void convert(ViewHolder holder, FindIssuedDetailsResult.QuestionsBean.FullBean option, int position) {
                // Here holder and position belong to the option row, and tv_content is the id
                // inside the option layout, not the question's text view.
                holder.setText(R.id.tv_content, option.getFlag() + "." + option.getContent());
            }
        });
        // Called after setAdapter so the nested list already holds every option.
        ConfigUtils.setListViewHeight(options);
    }
}
