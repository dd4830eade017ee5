/*
 * Shows the "system" follow-up templates in a list and lets each row be previewed or sent to
 * patients. afterCreate builds the adapter over listResults, attaches it and only then requests
 * the templates. The network callback appends into that same list and refreshes the adapter, so
 * the list object must stay the one the adapter holds. Each row has a preview button, which picks
 * its target screen from the template's type, and a send button, which opens patient selection
 * carrying the template.
 */
package com.caldenex.westernmedicine.ui.patient.followup.send;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.ShowArtActivity;
import com.caldenex.westernmedicine.ui.patient.massmessage.SelecterPatienListActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemSendFollowFragment extends BaseFragment {
    @BindView(R.id.base_listview)
    ListView baseListview;
    /**
     * Backing list shared by reference with mApter; only findTemplateList's success callback adds
     * to it.
     */
    List<FindTemplateListResult> listResults = new ArrayList<>();
    private CommonAdapter<FindTemplateListResult> mApter;

    @Override
    protected int getLayoutId() {
        return R.layout.send_follow_list_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The adapter has to exist before findTemplateList runs, because the success callback
        // calls notifyDataSetChanged on it.
        mApter = new CommonAdapter<FindTemplateListResult>(mActivity, listResults, R.layout.send_follow_list_item) {
            @Override
            public void convert(ViewHolder holder, final FindTemplateListResult item, int position) {
                holder.setText(R.id.tv_template_name, item.getTitle());
                // item is final so each listener captures the template bound to this row; when a
                // recycled row is rebound, its listeners are replaced.
                holder.getView(R.id.iv_see).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Comparing from the constant side means a null type falls to the template
                        // viewer branch instead of throwing.
                        if (CommonConfig.IMAGETEXT.equals(item.getType())) {
                            // Image-text templates are opened by id alone; every other type passes
                            // the whole template object as "data".
                            intent = new Intent(mActivity, ShowArtActivity.class);
                            intent.putExtra("id", item.getId());
                        } else {
                            intent = new Intent(mActivity, SeeFollowTemplateActvity.class);
                            intent.putExtra("data", item);
                        }
                        startActivity(intent);
                    }
                });


                holder.getView(R.id.iv_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, SelecterPatienListActivity.class);
                        // "type" marks this selection as a follow-up send, and "send" carries the
                        // template to deliver.
                        intent.putExtra("type", CommonConfig.FOLLOW);
                        intent.putExtra("send", item);
                        startActivity(intent);
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);

        findTemplateList();
    }

    private void findTemplateList() {
        // Asks for templates of kind "system"; results are appended without clearing, so a second
        // call would list every template twice.
        getData(getDataLayer().getUserDataSource().findTemplateList("system"), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Each outcome, success or either error path, cancels the loading indicator so it
                // cannot stay on screen.
                LoadingUtils.cancel();
                // A null payload leaves the list as it is, but the adapter is still refreshed.
                if (result.getData() != null) {
                    listResults.addAll((List<FindTemplateListResult>) result.getData());
                }
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }
}
