/*
 * Presenter for recalled-message notices. Its only work is building an EaseChatRowRecall row for a
 * message; bubble clicks and all other behaviour come from the EaseChatRowPresenter defaults.
 */
package com.caldenex.im.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 撤回消息提示
 * 
 */
public class EaseChatRecallPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        EaseChatRowRecall chatRowRecall = new EaseChatRowRecall(cxt, message, position, adapter);
        return chatRowRecall;
    }
}
