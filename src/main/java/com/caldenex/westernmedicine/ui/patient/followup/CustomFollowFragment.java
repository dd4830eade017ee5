/*
 * Shows the current user's follow-up templates in a list and lets each row be edited or deleted.
 * afterCreate builds the row adapter over the shared listResults list, attaches it to the ListView
 * and calls findTemplateList, which refills that list from the user data source. A delete asks for
 * confirmation first, and delTemplate drops the row locally only after the server call succeeds.
 * An edit opens one of two screens for a result, and a result equal to CommonConfig.Refresh
 * triggers a full reload through onActivityResult.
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
import com.caldenex.westernmedicine.utils.DialogUtils;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomFollowFragment extends BaseFragment {
    @BindView(R.id.base_listview)
    ListView baseListview;
    /**
     * Adapter over listResults; after every change to that list, notifyDataSetChanged must be
     * called so the ListView redraws.
     */
    private CommonAdapter<FindTemplateListResult> mApter;
    /**
     * Backing data for mApter, shared by the load, the delete and the row callbacks; the same
     * instance is kept for the fragment's life and only cleared, filled or shrunk.
     */
    List<FindTemplateListResult> listResults = new ArrayList<>();
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApter = new CommonAdapter<FindTemplateListResult>(mActivity,listResults,R.layout.follow_list_item) {
            @Override
            public void convert(ViewHolder helper, final FindTemplateListResult item, final int position) {
                helper.setText(R.id.tv_template_name,item.getTitle());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Two-button confirmation: only the positive button leads to delTemplate,
                        // and the cancel callback does nothing.
                        new DialogUtils.Builder(mActivity)
                                .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setTitle("")
                                .setcontextText("确定要删除此随访模版？")
                                .StringPositive("确定")
                                .StringNegative("取消")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String data) {
                                        delTemplate(item);
                                    }

                                    @Override
                                    public void OncancelLinstener(String data) {

                                    }
                                })
                                .build().show();
                    }
                });
                helper.getView(R.id.iv_updata).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // A template whose type equals CommonConfig.IMAGETEXT is edited in
                        // PublishActivity, which receives only its id; any other type goes to
                        // FollowTemplateActvity with the whole item as the "data" extra.
                        if (CommonConfig.IMAGETEXT.equals(item.getType())) {
                            intent = new Intent(mActivity,PublishActivity.class);
                            intent.putExtra("data",item.getId());
                        }else {
                            intent = new Intent(mActivity,FollowTemplateActvity.class);
                            intent.putExtra("data",item);
                        }
                        // Both editors receive the same CommonConfig.UPDATA value under the "type"
                        // extra.
                        intent.putExtra("type", CommonConfig.UPDATA);
                        // The request code 1 is never checked on return; onActivityResult reacts
                        // only to the result code.
                        startActivityForResult(intent,1);
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
        // The first load runs only after the adapter is attached, so the notify calls inside it
        // reach the ListView.
        findTemplateList();
    }

    /**
     * Reloads the whole list: it shows the loading indicator, empties the list, then fills it from
     * findTemplateList for the current user id.
     */
    private void findTemplateList(){
        LoadingUtils.show(mActivity);
        // Cleared before the request and the adapter notified, so on error the list stays empty.
        listResults.clear();
        mApter.notifyDataSetChanged();
        getData(getDataLayer().getUserDataSource().findTemplateList(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // A null data payload leaves the list empty, and the adapter is still notified
                // below.
                if (result.getData() != null) {
                    listResults.addAll((List<FindTemplateListResult>) result.getData());
                }
                mApter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Both error callbacks only hide the loading indicator; no message is shown and
                // the list stays as cleared.
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Deletes one template on the server by its id; the row is removed locally only on success, so
     * on error the list is unchanged.
     */
    private void delTemplate(final FindTemplateListResult item){
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().delTemplate(item.getId()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                // remove(Object) drops the first element equal to item.
                listResults.remove(item);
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
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FollowModeListActivity forwards every result it gets to all its fragments, so results
        // from its toolbar screen can also reload this list.
        if (resultCode == CommonConfig.Refresh) {
            findTemplateList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_list_fragment;
    }
}
