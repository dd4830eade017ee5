/*
 * Specializes the EaseUI chat screen. The extend menu gets three items whose taps go to
 * ItemImagListener with label and index. Bubble taps go to MessageListener, and each sent message
 * goes through the base send and then to SendMessageListener. Rows are picked by the message's
 * "type" attribute: recall, call and conference invite have their own presenters, four card types
 * share CardPresenter, and other types return null, leaving the row to the base fragment.
 * Listeners may be unset; each is checked for null before use.
 */
package com.caldenex.im;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.caldenex.im.widget.ChatRowConferenceInvitePresenter;
import com.caldenex.im.widget.EaseChatRecallPresenter;
import com.caldenex.im.widget.EaseChatVoiceCallPresenter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.chatrow.EaseChatDIAG;
import com.hyphenate.easeui.widget.chatrow.EaseChatDemand;
import com.hyphenate.easeui.widget.chatrow.EaseChatDoc;
import com.hyphenate.easeui.widget.chatrow.EaseChatDrugdata;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Chat with one patient (arguments "userId" and "chatType"). Messages are drawn by their "type"
 * attribute; bubble taps, the extend menu (0 prescribe, 1 common phrases, 2 video call) and every
 * sent message go to the listeners that the host sets.
 */
public class ChatFragment extends EaseChatFragment {
    /**
     * Order matters: each label's index is the item id registered for it and passed to
     * ItemImagListener.
     */
    private static final String[] EXTEND_ITEMS = {"开处方", "常用语", "视频通话"};
    /**
     * The three listeners stay null until the host sets them; each use checks for null.
     */
    private MessageListener messageListener;
    private ItemImagListener itemImagListener;
    private SendMessageListener sendMessageListener;

    public interface MessageListener {
        void OnItemString(EMMessage message);
    }

    public interface ItemImagListener {
        void OnItemString(String msg, int id);
    }

    public interface SendMessageListener {
        void send(EMMessage message);
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setItemImagListener(ItemImagListener itemImagListener) {
        this.itemImagListener = itemImagListener;
    }

    /** Registers the listener that hears of each message sent from this screen. */
    public void sendMessage(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public void startVideoCall() {
        // Calls the chat's peer, toChatUsername from the base fragment.
        EMClient.getInstance().callManager().makeVideoCall(toChatUsername);
    }

    @Override
    protected void registerExtendMenuItem() {
        for (int i = 0; i < EXTEND_ITEMS.length; i++) {
            // Final copy, so each anonymous listener keeps its own iteration's label.
            final String name = EXTEND_ITEMS[i];
            inputMenu.registerExtendMenuItem(name, i, new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
                @Override
                public void onClick(int itemId, View view) {
                    if (itemImagListener != null) {
                        // itemId is the index registered above, e.g. tapping "视频通话" gives ("视频通话",
                        // 2).
                        itemImagListener.OnItemString(name, itemId);
                    }
                }
            });
        }
    }

    @Override
    protected EaseChatRowPresenter getCustomChatRow(EMMessage message) {
        // A missing attribute gives "", which falls to the default case and returns null.
        String type = message.getStringAttribute("type", "");
        switch (type) {
            case "recall":
                return new EaseChatRecallPresenter();
            case "voiceCall":
                return new EaseChatVoiceCallPresenter();
            case "conferenceInvite":
                return new ChatRowConferenceInvitePresenter();
            case "diagnosis":
            case "demand":
            case "doctorInfo":
            case "buy":
                // The type is passed on so CardPresenter can pick the row class.
                return new CardPresenter(type);
            default:
                return null;
        }
    }

    @Override
    protected void onMessageBubbleClick(EMMessage message) {
        if (messageListener != null) {
            messageListener.OnItemString(message);
        }
    }

    @Override
    protected void sendMessage(EMMessage message) {
        // The base fragment sends the message first, then the listener hears of it.
        super.sendMessage(message);
        if (sendMessageListener != null) {
            sendMessageListener.send(message);
        }
    }

    /** The card rows: a diagnosis, a drug demand, a doctor card and a drug list to buy. */
    private static class CardPresenter extends EaseChatRowPresenter {
        /**
         * One of the four card types routed here; the switch's default covers "buy".
         */
        private final String type;

        CardPresenter(String type) {
            this.type = type;
        }

        @Override
        protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
            switch (type) {
                case "diagnosis":
                    return new EaseChatDIAG(cxt, message, position, adapter);
                case "demand":
                    return new EaseChatDemand(cxt, message, position, adapter);
                case "doctorInfo":
                    return new EaseChatDoc(cxt, message, position, adapter);
                default:
                    // Reached by "buy", the only other type getCustomChatRow sends here.
                    return new EaseChatDrugdata(cxt, message, position, adapter);
            }
        }
    }
}
