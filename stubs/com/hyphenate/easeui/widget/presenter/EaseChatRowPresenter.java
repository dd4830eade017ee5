// Stand-in for the chat UI kit's row presenter: makes the row for a message and hands bubble taps on to the chat screen.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {
    private MessageListItemClickListener itemClickListener;

    public interface MessageListItemClickListener {
        void onBubbleClick(EMMessage message);
    }

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter,
                                     MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        EaseChatRow row = onCreateChatRow(cxt, message, position, adapter);
        row.setUpView(this);
        return row;
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    public void onBubbleClick(EMMessage message) {
        if (itemClickListener != null) {
            itemClickListener.onBubbleClick(message);
        }
    }
}
