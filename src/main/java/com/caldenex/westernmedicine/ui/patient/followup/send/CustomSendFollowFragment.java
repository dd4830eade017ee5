/*
 * Lists the current user's follow-up templates and offers two actions on each row. afterCreate
 * builds an adapter over the shared listResults list, attaches it, and calls findTemplateList,
 * which empties the list, fetches the templates and refills it. A view tap opens ShowArtActivity
 * or SeeFollowTemplateActvity, depending on the template type. A send tap opens the patient picker
 * with the template. onActivityResult reloads the list on the refresh result code, which the host
 * activity forwards.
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
import com.caldenex.westernmedicine.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomSendFollowFragment extends BaseFragment {

    @BindView(R.id.base_listview)
    ListView baseListview;
    private CommonAdapter<FindTemplateListResult> mApter;
    /**
     * The adapter holds this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list object would leave the adapter showing the old
     * one.
     */
    List<FindTemplateListResult> listResults = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.send_follow_list_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApter = new CommonAdapter<FindTemplateListResult>(mActivity, listResults,
                R.layout.send_follow_list_item) {

            @Override
            public void convert(ViewHolder helper, final FindTemplateListResult item, int position) {

                // Listeners are set again on each convert call, so each captures this row's item.
                helper.setText(R.id.tv_template_name, item.getTitle());
                helper.getView(R.id.iv_see).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Image-text templates go by id only, and with no "data" extra
                        // ShowArtActivity runs its template-details request. Other types pass the
                        // whole template as a parcelable for local display.
                        if (CommonConfig.IMAGETEXT.equals(item.getType())) {
                            intent = new Intent(mActivity, ShowArtActivity.class);
                            intent.putExtra("id", item.getId());
                        } else {
                            intent = new Intent(mActivity, SeeFollowTemplateActvity.class);
                            intent.putExtra("data", item);
                        }
                        startActivity(intent);
                    }
                });
                helper.getView(R.id.iv_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The patient picker gets the FOLLOW type and the full template under
                        // "send".
                        Intent intent = new Intent(mActivity, SelecterPatienListActivity.class);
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

    /**
     * 查看模板列表
     */
    private void findTemplateList() {
        LoadingUtils.show(mActivity);
        // Clearing before the request removes stale rows while loading; on error the list stays
        // empty.
        listResults.clear();
        mApter.notifyDataSetChanged();
        getData(
                getDataLayer().getUserDataSource().findTemplateList(UserUtil.getUserId(mActivity)),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoadingUtils.cancel();
                        if (result.getData() != null) {
                            // Unchecked cast: the payload is taken as a collection of templates,
                            // and a null payload leaves the list empty.
                            listResults.addAll((Collection<FindTemplateListResult>) result.getData());
                        }
                        mApter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingUtils.cancel();
                    }

                    @Override
                    public void onError() {
                        LoadingUtils.cancel();
                    }
                }
        );

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for CommonConfig.Refresh; other result codes are ignored.
        if (resultCode == CommonConfig.Refresh) {
            findTemplateList();
        }
    }
}
