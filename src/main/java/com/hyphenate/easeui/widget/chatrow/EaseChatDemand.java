/*
 * Renders a drug demand card from the message's "data" attribute, parsed into an
 * EaseChatDemandResult. The first drug fills the first line, a second drug fills and reveals
 * ll_two, and any further drugs are not displayed. The row also has send-state helpers.
 * onMessageSuccess clears the progress and status views, shows the read count for ding messages
 * and registers userUpdateListener, which then passes later acknowledgement counts to
 * onAckUserUpdate.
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
import com.hyphenate.easeui.model.EaseChatDemandResult;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.caldenex.westernmedicine.utils.GsonUtil;

import java.util.List;

public class EaseChatDemand extends EaseChatRow {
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


    public EaseChatDemand(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The ids read in onFindViewById, including ll_two for the second drug line, must exist in
        // this layout.
        inflater.inflate(R.layout.ease_demand, this);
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
        EaseChatDemandResult drugInfo = GsonUtil.toGson(message.getStringAttribute("data", ""), EaseChatDemandResult.class);
        // The card is filled only when parsing succeeds and the list holds at least one drug.
        // Otherwise every view, ll_two included, keeps its layout state.
        if (drugInfo != null && drugInfo.getDrug() != null && drugInfo.getDrug().size() > 0) {
            tv_drug1_name.setText(drugInfo.getDrug().get(0).getDrugName());
            // The price is shown as received after a currency sign, with no unit conversion. The
            // quantity is shown after an "X " prefix, so a quantity of 2 appears as "X 2".
            tv_drug1_price.setText("￥" + drugInfo.getDrug().get(0).getDrugPrice());
            tv_drug1_type.setText(drugInfo.getDrug().get(0).getDrugSpec());
            tv_drug1_number.setText("X "+drugInfo.getDrug().get(0).getDrugQuantity());
            // ll_two is shown when there is a second drug and hidden otherwise.
            if (drugInfo.getDrug().size() > 1) {
                ll_two.setVisibility(VISIBLE);
                tv_drug2_name.setText(drugInfo.getDrug().get(1).getDrugName());
                tv_drug2_price.setText("￥" + drugInfo.getDrug().get(1).getDrugPrice());
                tv_drug2_type.setText(drugInfo.getDrug().get(1).getDrugSpec());
                tv_drug2_number.setText("X "+drugInfo.getDrug().get(1).getDrugQuantity());
            } else {
                ll_two.setVisibility(GONE);
            }
            // The total goes to setText unchanged, without the currency sign that the line prices
            // get.
            tv_all_price.setText(drugInfo.getTotal());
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
     * Posts to ackedView so the change runs on the UI thread. It does nothing when the row has no
     * acked view, and it writes the count into the group_ack_read_count format.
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
     * Clears both indicators once sending succeeds.
     */
    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        // Only ding messages get the read counter. A null ack list counts as zero, so a message
        // nobody has acknowledged shows the format filled with 0.
        if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
            ackedView.setVisibility(View.VISIBLE);
            List<String> userList = EaseDingMessageHelper.get().getAckUsers(message);
            int count = userList == null ? 0 : userList.size();
            ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
        }

        // The listener is registered for ding and non-ding messages alike, so later
        // acknowledgement changes reach onAckUserUpdate.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    /**
     * load image into image view
     *
     * @param thumbernailPath
     * @param iv
     */
    public static void loadImage(Context context, String thumbernailPath, ImageView iv) {
        // The path is normalised by startString before Glide loads it. Null or empty paths become
        // a null model.
        Glide.with(context).load(startString(thumbernailPath)).into(iv);

    }

    // Prefixes paths that don't start with "http" with the https scheme.
    private static String startString(String s) {
        // Null and empty input both return null.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        if (s.length() > 5 && s.substring(0, 4).contains("http")) {
            return s;
        }
        return "https:" + s;
    }
}
