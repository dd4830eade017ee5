/*
 * Chat row shown for a recalled message: a grey TextView built in code, centred across the row,
 * shows the body text. No layout is inflated, so onFindViewById has nothing to look up.
 */
package com.caldenex.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 撤回消息提示: a grey notice across the row in place of the recalled message.
 */
public class EaseChatRowRecall extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Centres the notice instead of aligning it to a sender side.
        setGravity(Gravity.CENTER_HORIZONTAL);
        contentView = new TextView(context);
        contentView.setTextColor(Color.GRAY);
        addView(contentView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        // Set on each setup, so a recycled row shows its current notice.
        contentView.setText(message.getBody().getMessage());
    }
}
