/*
 * Lists the system follow-up templates and lets the user open one for editing. afterCreate
 * attaches a CommonAdapter over listResults and then requests templates of kind "system". The
 * reply is appended to that list and the adapter is notified. Each row's edit icon sends
 * image-text templates to the publishing screen with only the template id. Other templates go to
 * the template editor with the whole template object. Both screens are started with request code
 * 1.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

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
import com.caldenex.westernmedicine.ui.patient.followup.creat.FollowTemplateActvity;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.PublishActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SystemFollowFragment extends BaseFragment {


    @BindView(R.id.base_listview)
    ListView baseListview;
    private CommonAdapter<FindTemplateListResult> mApter;
    /**
     * Shared with the adapter and filled in place by the fetch.
     */
    List<FindTemplateListResult> listResults=new ArrayList<>();
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApter=new CommonAdapter<FindTemplateListResult>(mActivity, listResults,R.layout.follow_list_system_item) {
            @Override
            public void convert(ViewHolder holder, final FindTemplateListResult item, int position) {
                holder.setText(R.id.tv_template_name,item.getTitle());
                holder.getView(R.id.iv_updata).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // The type decides both the target screen and what is passed: an id for
                        // image-text, the full parcelable item otherwise.
                        if (CommonConfig.IMAGETEXT.equals(item.getType())){
                            intent=new Intent(mActivity,PublishActivity.class);
                            intent.putExtra("data",item.getId());
                        }else {
                            intent =new Intent(mActivity, FollowTemplateActvity.class);
                            intent.putExtra("data",item);
                        }

                        startActivityForResult(intent,1);
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
        // The adapter is assigned before the fetch starts, so the callback's notifyDataSetChanged
        // always has an adapter to call.
        findTemplateList();
    }
    private void findTemplateList() {
        getData(getDataLayer().getUserDataSource().findTemplateList("system"), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult data) {
               LoadingUtils.cancel();
                if (data.getData()!=null){
                    // Unchecked cast of the payload to a collection of FindTemplateListResult. A
                    // null payload adds nothing but still refreshes the adapter.
                    listResults.addAll((Collection<? extends FindTemplateListResult>) data.getData());
                }

                mApter.notifyDataSetChanged();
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

    @Override
    protected int getLayoutId() {
        return R.layout.follow_list_fragment;
    }
}
