/*
 * Displays a template passed in the "data" extra as its name plus a list of its questions.
 * afterCreate copies the questions into listData before it builds the adapter, so they show
 * without a later refresh. A missing template or question list gives an empty list.
 */
package com.caldenex.westernmedicine.ui.patient.followup.send;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.SeeFollowTemplateAdapter;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class SeeFollowTemplateActvity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_template_name)
    TextView tvTemplateName;
    @BindView(R.id.base_listview)
    ListView baseListview;

    private SeeFollowTemplateAdapter followTemplateAdapter;
    private List<FindTemplateListResult.QuestionsBean> listData = new ArrayList<>();
    private FindTemplateListResult item;

    @Override
    protected int getLayoutId() {
        return R.layout.see_follow_template_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Expects the parcelable template that CustomSendFollowFragment puts under "data".
        item = (FindTemplateListResult) this.getIntent().getParcelableExtra("data");
        if (item != null) {
            initData();
            if (item.getQuestions() != null) {
                listData.addAll(item.getQuestions());
            }
        }
        followTemplateAdapter = new SeeFollowTemplateAdapter(mActivity, listData);
        baseListview.setAdapter(followTemplateAdapter);
    }

    private void initData() {
        // Needs item to be non-null, which afterCreate checks before calling this.
        tvTemplateName.setText(item.getTitle());
    }
}
