/*
 * Chat row for a call record: a TextView built in code shows the body text after a phone sign,
 * e.g. body "hello" shows "☎ hello". No layout is inflated, so onFindViewById has nothing to do.
 */
package com.caldenex.im.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Record of a call: the call's text behind a phone sign.
 */
public class ChatRowVoiceCall extends EaseChatRow {
    private TextView contentView;

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        addView(contentView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        contentView.setText("☎ " + message.getBody().getMessage());
    }
}
