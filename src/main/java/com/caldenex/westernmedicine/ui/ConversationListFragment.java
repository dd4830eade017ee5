package com.caldenex.westernmedicine.ui;

import android.view.View;

import com.caldenex.westernmedicine.bean.result.QueryConsultingOrderResult;
import com.caldenex.westernmedicine.utils.GsonUtil;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * The chat kit's conversation list with a header view above the conversations (HomeFragment's
 * dashboard). The header may be handed in before the list exists. Each row is titled with the
 * patient's name from the consulting order that PatientChatActivity stores on the conversation, or
 * with the user id when the conversation holds none.
 */
public class ConversationListFragment extends EaseConversationListFragment {
    private View headView;

    /**
     * Takes effect only if called before setUpView runs. A view handed in later is stored but
     * never added.
     */
    public void addHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    protected void setUpView() {
        // The header goes in before the base class sets the list up.
        if (headView != null) {
            conversationListView.addHeaderView(headView);
        }
        super.setUpView();
    }

    @Override
    protected String getTitle(EMConversation conversation) {
        // The conversation's ext field is read as consulting-order JSON. With no order or no
        // patient name, the row falls back to the conversation id.
        QueryConsultingOrderResult order = GsonUtil.toGson(conversation.getExtField(), QueryConsultingOrderResult.class);
        return order != null && order.getPatientName() != null ? order.getPatientName() : conversation.conversationId();
    }
}
