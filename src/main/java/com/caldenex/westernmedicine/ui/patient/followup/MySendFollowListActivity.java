/*
 * Shows the follow-ups issued by the current user as a list, with a tap-through to each one's
 * details. afterCreate starts the fetch for the stored user id, then builds a CommonAdapter over
 * listData and attaches it to the list view. The success callback appends the returned records to
 * that same listData and calls notifyDataSetChanged on mApter. mApter is assigned only after
 * findIssued returns, so the reply must not arrive before afterCreate finishes. Tapping a row's
 * detail view opens one of two screens, chosen by the record type, and passes the patient id and
 * record id.
 */
package com.caldenex.westernmedicine.ui.patient.followup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.adapters.CommonAdapter;
import com.caldenex.westernmedicine.adapters.ViewHolder;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindIssuedResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.ShowArtActivity;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发起的随访列表
 */
public class MySendFollowListActivity extends BaseActivity {

    @BindView(R.id.title)
    CommonToolbar title;
    @BindView(R.id.base_listview)
    ListView baseListview;
    private CommonAdapter<FindIssuedResult> mApter;
    /**
     * Backing list shared with the adapter; the fetch appends to it in place, so the adapter sees
     * the new rows without being rebuilt.
     */
    private List<FindIssuedResult> listData=new ArrayList<>();
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findIssued();
        mApter=new CommonAdapter<FindIssuedResult>(mActivity, listData, R.layout.mysend_followlist_item) {
            @Override
            public void convert(ViewHolder holder, final FindIssuedResult item, int position) {
                // Loads the patient avatar as a circle, with the default user image as the
                // fallback.
                GlideUtils.loadCircleImage(mActivity,item.getPatientHead(),(ImageView) holder.getView(R.id.cv_userimg),R.drawable.common_userimg);
                // Any gender value other than exactly "female", including null, shows the male
                // label.
                if ("female".equals(item.getPatientGender())){
                    holder.setText(R.id.iv_user_sex,"女");
                }else {
                    holder.setText(R.id.iv_user_sex,"男");
                }
                holder.setText(R.id.tv_user_name,item.getPatientName());
                // Age is shown with a year suffix appended by string concatenation.
                holder.setText(R.id.tv_user_age,item.getPatientAge()+"岁");
                holder.setText(R.id.tv_times,item.getTraceCreateTime());
                holder.setText(R.id.tv_title,item.getTitle());
                holder.getView(R.id.tv_to_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Image-text records open the article view; every other type, including
                        // null, opens the follow-up detail screen.
                        if (CommonConfig.IMAGETEXT.equals(item.getType())){
                            intent=new Intent(mActivity,ShowArtActivity.class);
                        }else {
                            intent=new Intent(mActivity,MySendFollowDetailActivity.class);
                        }

                        // Both target screens receive the same extras: "data" holds the patient id
                        // and "id" holds the record id.
                        intent.putExtra("data",item.getPatientId());
                        intent.putExtra("id",item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        baseListview.setAdapter(mApter);
    }

    private void findIssued() {
        // The indicator is dismissed in each of the three callbacks, so success and both error
        // paths all close it.
        LoadingUtils.show(mActivity);
        getData(getDataLayer().getUserDataSource().findIssued(UserUtil.getUserId(mActivity)), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult data) {
                LoadingUtils.cancel();
                // Raw cast of the payload to a list. A null or empty payload leaves listData
                // unchanged, but the adapter is still notified.
                List list= (List) data.getData();
                if (list!=null&&list.size()>0){
                    listData.addAll(list);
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
        return R.layout.mysend_followlist_layout;
    }

}
