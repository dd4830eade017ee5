/*
 * Fills each follow-up row from a FindReceivedResult: circular avatar with a default image,
 * gender, name, age, update time and title. The detail link opens ShowArtActivity when the type
 * equals CommonConfig.IMAGETEXT, otherwise MyResultFollowDetailActivity, passing the patient id as
 * "data" and the record id as "id". Rows come from the shared mysend_followlist_item layout
 * through CommonAdapter.
 */
package com.caldenex.westernmedicine.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.result.FindReceivedResult;
import com.caldenex.westernmedicine.config.CommonConfig;
import com.caldenex.westernmedicine.ui.patient.followup.MyResultFollowDetailActivity;
import com.caldenex.westernmedicine.ui.patient.followup.richtext.ShowArtActivity;
import com.caldenex.westernmedicine.utils.glide.GlideUtils;

import java.util.List;

/**
 * Rows of the follow-ups patients have answered; 详情 opens the answers (or the article of an
 * image-text follow-up) with the patient id as "data" and the record id as "id".
 */
public class MyResultFollowTemplateAdapter extends CommonAdapter<FindReceivedResult> {
    private final AppCompatActivity mContext;

    public MyResultFollowTemplateAdapter(AppCompatActivity context, List<FindReceivedResult> listItems) {
        super(context, listItems, R.layout.mysend_followlist_item);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final FindReceivedResult item, int position) {
        // common_userimg is the default image for a missing or failed avatar.
        GlideUtils.loadCircleImage(mContext, item.getPatientHead(), (ImageView) holder.getView(R.id.cv_userimg), R.drawable.common_userimg);
        // Any gender other than "female", null included, shows 男.
        holder.setText(R.id.iv_user_sex, "female".equals(item.getPatientGender()) ? "女" : "男");
        holder.setText(R.id.tv_user_name, item.getPatientName());
        // The age gets 岁 appended, e.g. 35 shows "35岁".
        holder.setText(R.id.tv_user_age, item.getPatientAge() + "岁");
        holder.setText(R.id.tv_times, item.getUpdateTime());
        holder.setText(R.id.tv_title, item.getTitle());
        // The listener is set again on every bind with this position's item, so a recycled row
        // opens the record it now shows.
        holder.getView(R.id.tv_to_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on the constant, so a null type opens the detail activity.
                Intent intent = new Intent(mContext, CommonConfig.IMAGETEXT.equals(item.getType())
                        ? ShowArtActivity.class : MyResultFollowDetailActivity.class);
                intent.putExtra("data", item.getPatientId());
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
