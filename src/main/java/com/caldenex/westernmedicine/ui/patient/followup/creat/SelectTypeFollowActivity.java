/*
 * Lists the server's follow-up template categories as single-choice rows. The image-text and
 * questionnaire buttons each open their editor for result, passing the checked category's name
 * under CommonConfig.NANE. When an editor finishes with CommonConfig.Refresh, this screen returns
 * the same code and closes. The adapter and open() share the names list, so a checked row position
 * is also an index into names.
 */
package com.caldenex.westernmedicine.ui.patient.followup.creat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateTypeResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.PublishActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * New follow-up: pick its category (the server's template types) and then an image-text article or
 * a questionnaire; the editor gets the category as "name" (its biz type). A saved template (result
 * 99) is handed back to the template list.
 */
public class SelectTypeFollowActivity extends BaseActivity {
    /**
     * Backs the adapter and is only appended to in onSuccess. List positions and indices therefore
     * stay in step.
     */
    private final List<String> names = new ArrayList<>();
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.select_type_follow_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        listView = findViewById(R.id.base_listview);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, names);
        listView.setAdapter(adapter);
        findViewById(R.id.tv_image_text).setOnClickListener(v -> open(PublishActivity.class));
        findViewById(R.id.tv_questionnaire).setOnClickListener(v -> open(FollowTemplateActvity.class));
        getData(getDataLayer().getUserDataSource().findTemplateType(), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // With no data the list stays empty, but the adapter is still notified.
                if (result.getData() != null) {
                    for (FindTemplateTypeResult type : (List<FindTemplateTypeResult>) result.getData()) {
                        names.add(type.getName());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Failures are ignored. The list stays empty, and both editors still open, just
            // without a category.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void open(Class<?> editor) {
        Intent intent = new Intent(mActivity, editor);
        // With no checked row the position is INVALID_POSITION and the name extra is left out.
        int checked = listView.getCheckedItemPosition();
        if (checked != ListView.INVALID_POSITION) {
            intent.putExtra(CommonConfig.NANE, names.get(checked));
        }
        // Both editors use request code 1; onActivityResult looks only at the result code.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as backing out of the editor, leaves this screen open.
        if (resultCode == CommonConfig.Refresh) {
            setResult(CommonConfig.Refresh);
            finish();
        }
    }
}
