/*
 * Renders a drug list card from the message's "data" attribute, parsed into an EaseChatDrugInfo.
 * It shows at most the first two entries of the patient demand detail list and a total. Unlike
 * EaseChatDemand, each price and the total are divided by 100 with BigDecimal before display. The
 * send-state helpers, userUpdateListener and onAckUserUpdate work as in the other rows:
 * onMessageSuccess registers the listener, and later acknowledgement counts are written into
 * ackedView on the UI thread.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseChatDrugInfo;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.caldenex.westernmedicine.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.List;

public class EaseChatDrugdata extends EaseChatRow {
    private TextView tv_drug1_name;
    private TextView tv_drug1_price;
    private TextView tv_drug1_type;
    private TextView tv_drug1_number;
    private LinearLayout ll_two;
    private TextView tv_drug2_name;
    private TextView tv_drug2_price;
    private TextView tv_drug2_type;
    private TextView tv_drug2_number;
    private TextView tv_all_price;

    public EaseChatDrugdata(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // This layout supplies the ids read in onFindViewById, including the ll_two container for
        // the second line.
        inflater.inflate(R.layout.ease_send_drug, this);
    }

    @Override
    protected void onFindViewById() {
        tv_drug1_name = findViewById(R.id.tv_drug1_name);
        tv_drug1_price = findViewById(R.id.tv_drug1_price);
        tv_drug1_type = findViewById(R.id.tv_drug1_type);

        tv_drug1_number = findViewById(R.id.tv_drug1_number);
        ll_two = findViewById(R.id.ll_two);

        tv_drug2_name = findViewById(R.id.tv_drug2_name);
        tv_drug2_price = findViewById(R.id.tv_drug2_price);
        tv_drug2_type = findViewById(R.id.tv_drug2_type);
        tv_drug2_number = findViewById(R.id.tv_drug2_number);
        tv_all_price = findViewById(R.id.tv_all_price);
    }

    @Override
    public void onSetUpView() {
        // The cast assumes a text body, so any other body type throws ClassCastException before
        // the card is filled.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        EaseChatDrugInfo drugInfo = GsonUtil.toGson(message.getStringAttribute("data",""),EaseChatDrugInfo.class);
        // Filled only when parsing succeeds and the detail list has at least one entry. With a
        // null or empty list the views keep their layout state.
        if (drugInfo!=null&&drugInfo.getPatientDemandDetailList()!=null&&drugInfo.getPatientDemandDetailList().size()>0){
            tv_drug1_name.setText( drugInfo.getPatientDemandDetailList().get(0).getDrugName());
            // prices are stored in cents
            double price01 = new BigDecimal(drugInfo.getPatientDemandDetailList().get(0).getDrugPrice()).divide(new BigDecimal(100)).doubleValue();
            // Dividing by 100 is exact, and doubleValue prints through Double.toString. So 1250
            // shows as "￥12.5" and 1200 as "￥12.0", not with two fixed decimals.
            tv_drug1_price.setText("￥"+price01);
            tv_drug1_type.setText(drugInfo.getPatientDemandDetailList().get(0).getDrugSpec());
            // The quantity is passed to setText without the "X " prefix used in EaseChatDemand.
            tv_drug1_number.setText(drugInfo.getPatientDemandDetailList().get(0).getDrugQuantity());
            // A second entry fills and reveals ll_two, and entries after the second are not shown.
            if (drugInfo.getPatientDemandDetailList().size()>1){
                ll_two.setVisibility(VISIBLE);
                tv_drug2_name.setText( drugInfo.getPatientDemandDetailList().get(1).getDrugName());
                // The second line's price gets the same division by 100 as the first.
                double price02 = new BigDecimal(drugInfo.getPatientDemandDetailList().get(1).getDrugPrice()).divide(new BigDecimal(100)).doubleValue();
                tv_drug2_price.setText( "￥"+price02);
                tv_drug2_type.setText(drugInfo.getPatientDemandDetailList().get(1).getDrugSpec());
                tv_drug2_number.setText( drugInfo.getPatientDemandDetailList().get(1).getDrugQuantity());
            } else {
                ll_two.setVisibility(GONE);
            }
            // The total follows the same division, so 3450 gives 34.5. It is shown without a
            // currency sign.
            double allprice = new BigDecimal(drugInfo.getTotalprice()).divide(new BigDecimal(100)).doubleValue();
            tv_all_price.setText( allprice+"");
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    /**
     * Forwards only the size of the acknowledged user list to onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    /**
     * Posts to ackedView so the update runs on the UI thread. It skips rows with no acked view and
     * writes the count into the group_ack_read_count format.
     */
    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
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
     * Sending state: the spinner is shown and the error status is hidden.
     */
    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Success clears both indicators before the ding check.
     */
    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        // Only ding messages show the read counter. A null ack list is treated as a count of 0.
        if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
            ackedView.setVisibility(View.VISIBLE);
            List<String> userList = EaseDingMessageHelper.get().getAckUsers(message);
            int count = userList == null ? 0 : userList.size();
            ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
        }

        // The listener is registered whether or not the message is a ding message, so later
        // acknowledgement changes still reach onAckUserUpdate.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    /**
     * load image into image view
     *
     * @param thumbernailPath
     * @param iv
     */
    public static void loadImage(Context context, String thumbernailPath, ImageView iv) {
        // startString normalises the path before Glide loads it; null or empty paths become a null
        // model.
        Glide.with(context).load(startString(thumbernailPath)).into(iv);

    }

    // Prefixes paths that don't start with "http" with the https scheme.
    private static String startString(String s) {
        // Null and empty input both return null.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // Only a string longer than five characters that starts with "http" is returned unchanged.
        if (s.length() > 5 && s.substring(0, 4).contains("http")) {
            return s;
        }
        return "https:" + s;
    }
}
