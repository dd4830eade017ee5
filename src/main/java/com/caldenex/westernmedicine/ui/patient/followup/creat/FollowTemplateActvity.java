/*
 * Creates or edits a questionnaire template. An incoming template ("data") pre-fills the title and
 * the question list. The toolbar's more button opens a menu for adding a single-choice,
 * multiple-choice or short-answer question. Each question type is handled by a child screen
 * started with request code 1, and onActivityResult adds or replaces the returned question in
 * listData. Saving copies the title, questions, type and owner name into the template. It then
 * sends an edit or an add request depending on the "type" extra. On success the screen sets
 * CommonConfig.Refresh as its result and closes.
 */
package com.caldenex.westernmedicine.ui.patient.followup.creat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.FollowTemplateAdapter;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建模板
 */
public class FollowTemplateActvity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.tv_template_name)
    TextView tvTemplateName;
    @BindView(R.id.ll_template_name)
    LinearLayout llTemplateName;
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Question list shared with FollowTemplateAdapter. Every addition or replacement goes through
     * it and is followed by notifyDataSetChanged.
     */
    private List<FindTemplateListResult.QuestionsBean> listData=new ArrayList<>();
    private FollowTemplateAdapter followTemplateAdapter;
    /**
     * Template being edited. It is null when creating, in which case save builds a new one.
     */
    private FindTemplateListResult item;
    /**
     * When equal to CommonConfig.UPDATA, save sends an edit request; any other value, including
     * null, sends an add.
     */
    private String type;
    /**
     * Read from the "name" extra and copied into the template's biz type only when present.
     */
    private String BizType;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        item= getIntent().getParcelableExtra("data");
        type=getIntent().getStringExtra("type");
        BizType=getIntent().getStringExtra("name");
        if (item!=null){
            initData();
            // The incoming questions are added to listData, which is what the adapter shows and
            // what save writes back onto the template.
            if (item.getQuestions()!=null){
                listData.addAll(item.getQuestions());
            }
        }
        title.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list=new ArrayList<>();
                list.add("单选题");
                list.add("多选题");
                list.add("简单题");
                new DialogUtils.Builder(mActivity)
                        .setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                        .setListString(list)
                        .setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                            @Override
                            public void OnItemString(String s, int postion) {
                                Intent intent;
                                // Menu position 0 maps to single-choice, 1 to multiple-choice, and
                                // anything else to the fill-in screen. All three use request code
                                // 1.
                                if (postion==0){
                                    intent=new Intent(mActivity, SelectFollowSubjectActivity.class);
                                    intent.putExtra("type",CommonConfig.SINGLE);
                                    startActivityForResult(intent,1);
                                }else if (postion==1){
                                    intent=new Intent(mActivity,SelectFollowSubjectActivity.class);
                                    intent.putExtra("type",CommonConfig.CHOICES);
                                    startActivityForResult(intent,1);
                                }else {
                                    intent=new Intent(mActivity,AnswerFollowSubjectActivity.class);
                                    startActivityForResult(intent,1);
                                }
                            }
                        })
                        .build().show();
            }
        });
        followTemplateAdapter=new FollowTemplateAdapter(mActivity,listData);
        baseListview.setAdapter(followTemplateAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with request code 1 means a new question, which is appended at the end; with
        // three questions, the new one becomes index 3.
        if (1==requestCode&&resultCode==RESULT_OK){
           FindTemplateListResult.QuestionsBean item= data.getParcelableExtra("data");
            if (item!=null){
                listData.add(item);
                followTemplateAdapter.notifyDataSetChanged();
            }
        }else if (resultCode==1){
            FindTemplateListResult.QuestionsBean item= data.getParcelableExtra("data");
            if (item!=null){
                listData.remove(requestCode);
                listData.add(requestCode,item);
                followTemplateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_template_layout;
    }
    private void initData(){
        tvTemplateName.setText(item.getTitle());
    }

    @OnClick({R.id.ll_template_name, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_template_name:
                // The title is changed through an input dialog. Confirming writes the text into
                // tvTemplateName, which save reads later; cancelling leaves it unchanged.
                new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.INPUT)
                        .setTitle("请填写标题")
                        .setHint("请填写标题")
                        .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String string) {
                                tvTemplateName.setText(string);
                            }

                            @Override
                            public void OncancelLinstener(String string) {

                            }
                        }).build().show();
                break;
            case R.id.tv_save:
                // When creating, a blank template is made so both modes share the same
                // field-setting steps.
                if (item==null){
                    item=new FindTemplateListResult();
                }
                item.setTitle(tvTemplateName.getText().toString());
                // The request carries the question list as it stands at save time.
                item.setQuestions(listData);
                // The type is always set to questionnaire, replacing whatever the incoming
                // template had.
                item.setType(CommonConfig.QUESTIONNAIRE);
                if (BizType!=null){
                    item.setBizType(BizType);
                }
                item.setBelongToName(UserUtil.get(mActivity).getName());
                if (CommonConfig.UPDATA.equals(type)){
                    editTemplate();
                }else {
                    // Only new templates get the owner id set here; edits keep whatever owner the
                    // incoming template carries.
                    item.setBelongTo(UserUtil.getUserId(mActivity));
                    addTemplate();
                }
                break;
        }
    }

    private void addTemplate() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().addTemplate(item), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult data) {
                LoadingUtils.cancel();
                // Only the result code is set, with no intent, so the caller can act on the code
                // alone.
                setResult(CommonConfig.Refresh);
                finish();
            }

            @Override
            public void onError(Throwable error) {
                // On failure the indicator is dismissed and the screen stays open, so the user can
                // save again.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    private void editTemplate() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().editTemplate(item), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult data) {
                LoadingUtils.cancel();
                setResult(CommonConfig.Refresh);
                finish();
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
