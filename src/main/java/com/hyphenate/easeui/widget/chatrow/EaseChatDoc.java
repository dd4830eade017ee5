/*
 * Renders a doctor card from the message's "data" attribute, parsed into SendDoctorInfo. The card
 * shows name, position, hospital and specialty texts, plus an avatar loaded through Glide and
 * styled from the global EaseUI avatar options. The row keeps send-state helpers that toggle
 * progressBar and statusView. onMessageSuccess registers userUpdateListener, so acknowledgement
 * counts reach onAckUserUpdate and are shown on the UI thread.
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
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.model.SendDoctorInfo;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.caldenex.westernmedicine.utils.GsonUtil;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class EaseChatDoc extends EaseChatRow{
    private TextView tv_name;
    private TextView tv_position;
    private TextView tv_deme;
    private TextView tv_goodat;
    private EaseImageView easeImageView;
    public EaseChatDoc(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }


    @Override
    protected void onInflateView() {
        // The layout must contain the four text ids and iv_userheads, which is cast to
        // EaseImageView for the avatar styling calls.
        inflater.inflate(R.layout.ease_send_doc, this);
    }

    @Override
    protected void onFindViewById() {
        tv_name = findViewById(R.id.tv_name);
        tv_position = findViewById(R.id.tv_position);
        tv_deme = findViewById(R.id.tv_deme);
        tv_goodat = findViewById(R.id.tv_goodat);
        easeImageView = findViewById(R.id.iv_userheads);
    }

    @Override
    public void onSetUpView() {
        // The cast assumes a text body, so any other body type throws ClassCastException here.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        SendDoctorInfo doctorInfo = GsonUtil.toGson(message.getStringAttribute("data",""),SendDoctorInfo.class);
        // Nothing is filled unless GsonUtil returns an object. Each null text field is skipped,
        // and its view keeps the text it already had.
        if (doctorInfo!=null){
            if (doctorInfo.getName()!=null){
                tv_name.setText(doctorInfo.getName());
            }
            if (doctorInfo.getPostion()!=null){
                tv_position.setText(doctorInfo.getPostion());
            }
            if (doctorInfo.getHospital()!=null){
                tv_deme.setText(doctorInfo.getHospital());
            }
            if (doctorInfo.getGoodAt()!=null){
                tv_goodat.setText(doctorInfo.getGoodAt());
            }
            // The avatar is loaded even when getAvatar returns null; startString then passes Glide
            // a null model.
            loadImage(context,doctorInfo.getAvatar(),easeImageView);
            // Each avatar option is applied only when it is non-zero, so zero means the image view
            // keeps its current setting. For example, a border width of 0 leaves the existing
            // border as it is.
            EaseAvatarOptions avatarOptions = EaseUI.getInstance().getAvatarOptions();
            if(avatarOptions.getAvatarShape() != 0)
                easeImageView.setShapeType(avatarOptions.getAvatarShape());
            if(avatarOptions.getAvatarBorderWidth() != 0)
                easeImageView.setBorderWidth(avatarOptions.getAvatarBorderWidth());
            if(avatarOptions.getAvatarBorderColor() != 0)
                easeImageView.setBorderColor(avatarOptions.getAvatarBorderColor());
            if(avatarOptions.getAvatarRadius() != 0)
                easeImageView.setRadius(avatarOptions.getAvatarRadius());
        }

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            // Forwards only the number of users who acknowledged the message.
            onAckUserUpdate(userList.size());
        }
    };
    /**
     * Posts to ackedView so the visibility and text change run on the UI thread, writing the count
     * into group_ack_read_count. Rows without an acked view skip it.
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
     * Sending state: the spinner is shown and the status view is hidden.
     */
    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * On success both indicators are hidden. Ding messages also show the read count, where a null
     * ack list counts as 0.
     */
    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        if(EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null){
            ackedView.setVisibility(View.VISIBLE);
            List<String> userList = EaseDingMessageHelper.get().getAckUsers(message);
            int count = userList == null ? 0 : userList.size();
            ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
        }

        // Registered for every message, so later acknowledgement changes arrive at
        // onAckUserUpdate.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    /**
     * Failure state: the spinner is hidden and the status view is shown.
     */
    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the same indicators as onMessageCreate while the message is still being sent.
     */
    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }
    public static void loadImage(Context context,String thumbernailPath, ImageView iv) {
        // Normalises the path through startString before Glide loads it into the view.
        Glide.with(context).load(startString(thumbernailPath)).into(iv);

    }
    // Prefixes paths that don't start with "http" with the https scheme.
    private static String startString(String s ){
        // Null and empty input both return null, which Glide receives as the model.
        if (TextUtils.isEmpty(s)){
            return null;
        }
        if (s.length()>5&&s.substring(0,4).contains("http")){
            return s;
        }
        return "https:"+s;
    }
}
