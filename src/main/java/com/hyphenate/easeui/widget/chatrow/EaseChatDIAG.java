/*
 * Renders a received patient case card. The message's "data" attribute is parsed by GsonUtil into
 * an EaseChatDIAGInfo, whose patient details fill text views and whose up to three picture paths
 * load into image views through Glide after startString normalises them. onFindViewById must run
 * before onSetUpView, because the view fields are null until it assigns them. userUpdateListener
 * passes acknowledgement counts to onAckUserUpdate, which updates ackedView on the UI thread.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseChatDIAGInfo;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.caldenex.westernmedicine.utils.GsonUtil;

import java.util.List;

public class EaseChatDIAG extends EaseChatRow{
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_age;
    private TextView tv_visiting;
    private TextView tv_length_illness;
    private TextView tv_disease_name;
    private TextView tv_review_time;
    private ImageView iv_image1;
    private ImageView iv_image2;
    private ImageView iv_image3;
    public EaseChatDIAG(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Attaches the case card layout to this row. Every id looked up in onFindViewById must
        // exist in this layout, or that field stays null and onSetUpView throws.
        inflater.inflate(R.layout.ease_row_received_zhbd, this);
    }

    @Override
    protected void onFindViewById() {
        tv_name = findViewById(R.id.tv_name);
        tv_sex = findViewById(R.id.tv_sex);
        tv_age = findViewById(R.id.tv_age);
        tv_visiting = findViewById(R.id.tv_visiting);
        tv_length_illness = findViewById(R.id.tv_length_illness);
        tv_disease_name = findViewById(R.id.tv_disease_name);
        tv_review_time = findViewById(R.id.tv_review_time);
        iv_image1 = findViewById(R.id.iv_image1);
        iv_image2 = findViewById(R.id.iv_image2);
        iv_image3 = findViewById(R.id.iv_image3);

    }

    @Override
    public void onSetUpView() {
        // The cast assumes a text body, so a message with any other body type throws
        // ClassCastException here before the card is filled.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // A missing "data" attribute defaults to the empty string. The card is filled only when
        // GsonUtil returns a non-null object.
        EaseChatDIAGInfo easeDIAGInfo = GsonUtil.toGson(message.getStringAttribute("data",""),EaseChatDIAGInfo.class);
        if (easeDIAGInfo!=null){
            // Each picture slot is shown and loaded when its path is non-null, and made INVISIBLE
            // otherwise. INVISIBLE keeps the slot's space, so the other pictures do not shift.
            if (easeDIAGInfo.getCasePic1Url()!=null){
                iv_image1.setVisibility(View.VISIBLE);
                loadImage(context,easeDIAGInfo.getCasePic1Url(),iv_image1);
            }else {
                iv_image1.setVisibility(View.INVISIBLE);
            }
            if (easeDIAGInfo.getCasePic2Url()!=null){
                iv_image2.setVisibility(View.VISIBLE);
                loadImage(context,easeDIAGInfo.getCasePic2Url(),iv_image2);
            }else {
                iv_image2.setVisibility(View.INVISIBLE);
            }
            if (easeDIAGInfo.getCasePic3Url()!=null){
                iv_image3.setVisibility(View.VISIBLE);
                loadImage(context,easeDIAGInfo.getCasePic3Url(),iv_image3);
            }else {
                iv_image3.setVisibility(View.INVISIBLE);
            }
            // A null text field is skipped, so its view keeps whatever text it already held.
            if (easeDIAGInfo.getPatientName()!=null){
                tv_name.setText(easeDIAGInfo.getPatientName());
            }
            // Only the exact string "male" selects the first label. Any other value, null
            // included, shows the second label.
            if ("male".equals(easeDIAGInfo.getSex())){
                tv_sex.setText("男");
            }else {
                tv_sex.setText("女");
            }
            // The age is written with a fixed suffix and, unlike the text fields around it, has no
            // null check.
            tv_age.setText(easeDIAGInfo.getAge()+"岁");
            if (easeDIAGInfo.getTreatmentTime()!=null){
                tv_visiting.setText(easeDIAGInfo.getTreatmentTime());
            }
            if (easeDIAGInfo.getDiseaseDesc()!=null){
                tv_length_illness.setText(easeDIAGInfo.getDiseaseDesc());
            }
            if (easeDIAGInfo.getpRecommendations()!=null){
                tv_disease_name.setText(easeDIAGInfo.getpRecommendations());
            }
            if (easeDIAGInfo.getReviewTime()!=null){
                tv_review_time.setText(easeDIAGInfo.getReviewTime());
            }
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    /**
     * Receives the list of users who acknowledged the message and forwards only its size.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };
    /**
     * Posts to ackedView so the visibility and text change run on the UI thread. Nothing happens
     * when the row has no acked view. The count fills the placeholder in the group_ack_read_count
     * format string.
     */
    public void onAckUserUpdate(final int count){
        if(ackedView != null){
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);

                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }
    /**
     * load image into image view
     *
     * @param thumbernailPath
     * @param iv
     */
    public static void loadImage(Context context,String thumbernailPath, ImageView iv) {
        // startString normalises the path first. A null or empty path therefore reaches Glide as a
        // null model.
        Glide.with(context).load(startString(thumbernailPath)).into(iv);

    }
    // Prefixes paths that don't start with "http" with the https scheme.
    private static String startString(String s ){
        // Null and empty input both return null.
        if (TextUtils.isEmpty(s)){
            return null;
        }
        // A string counts as absolute only if it is longer than five characters and its first four
        // characters are "http". The bare value "http:" is still prefixed.
        if (s.length()>5&&s.substring(0,4).contains("http")){
            return s;
        }
        return "https:"+s;
    }
}
