/*
 * Lists the follow-ups the signed-in user has received. afterCreate starts the fetch and then
 * wraps listData in a MyResultFollowTemplateAdapter on the list view. A successful response is
 * appended to listData and the adapter is notified.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.MyResultFollowTemplateAdapter;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindReceivedResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class MyResultFollowListActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;
    private MyResultFollowTemplateAdapter myResultFollowTemplateAdapter;

    /**
     * Handed to the adapter. Results are appended rather than replaced, so a second fetch would
     * add duplicates.
     */
    List<FindReceivedResult> listData = new ArrayList<>();

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The fetch starts before the adapter is built, but onSuccess calls notifyDataSetChanged
        // on it, so the response must arrive after the adapter is assigned below.
        findReceived();
        myResultFollowTemplateAdapter = new MyResultFollowTemplateAdapter(mActivity, listData);
        baseListview.setAdapter(myResultFollowTemplateAdapter);
    }

    /**
     * Loads the follow-ups received by the current user.
     */
    private void findReceived() {
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().findReceived(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LoadingUtils.cancel();
                List<FindReceivedResult> results = (List<FindReceivedResult>) result.getData();
                if (results != null && results.size() > 0) {
                    listData.addAll(results);
                }
                // Runs even for a null or empty result, which leaves the list empty.
                myResultFollowTemplateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the loading dialog; the list stays as it was.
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
        return R.layout.myresult_followlist_layout;
    }

}
