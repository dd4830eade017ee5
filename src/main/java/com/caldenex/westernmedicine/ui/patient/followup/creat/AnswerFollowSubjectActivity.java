/*
 * Edits one fill-in question for the template editor. An existing question passed as "data"
 * pre-fills the text box. Saving builds a new question with the typed text and type
 * CommonConfig.QA and returns it. The result code tells the caller which case it was: 1 when an
 * existing question was edited, RESULT_OK when a new one was added.
 */
package com.caldenex.westernmedicine.ui.patient.followup.creat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.widget.CommonToolbar;

//填空题
public class AnswerFollowSubjectActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.ed_answer)
    EditText edAnswer;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private FindTemplateListResult.QuestionsBean info;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        info=getIntent().getParcelableExtra("data");
        // A question with null content leaves the box empty, the same as having no question at
        // all.
        if (info!=null&&info.getContent()!=null){
            edAnswer.setText(info.getContent());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.answerfollow_subject_layout;
    }

    @OnClick(R.id.tv_save)
    public void onClick() {
        // Empty input is rejected with a toast and the screen stays open. Whitespace-only text
        // passes this check.
        if (edAnswer.getText().toString().length()==0){
            ToastUtil.showToast(mActivity,"请输入问题");
            return;
        }
        Intent intent=new Intent();
        // A fresh bean is built rather than info being updated, so only content and type go back;
        // other fields of the edited question are not carried over.
        FindTemplateListResult.QuestionsBean info1=new FindTemplateListResult.QuestionsBean();
        info1.setContent(edAnswer.getText().toString());
        info1.setType(CommonConfig.QA);
        intent.putExtra("data",info1);
        if (info!=null){
            setResult(1,intent);
        }else {
            setResult(RESULT_OK,intent);
        }
        finish();
    }
}
