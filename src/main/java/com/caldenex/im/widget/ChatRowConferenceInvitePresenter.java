/*
 * Presenter for conference-invite chat messages. It builds a ChatRowConferenceInvite row for each
 * message. On a bubble tap it runs the default handling first, then reads the conference id,
 * password and extension attributes and passes them to DemoHelper.goConference.
 */
package com.caldenex.im.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.caldenex.im.DemoHelper;

public class ChatRowConferenceInvitePresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowConferenceInvite(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        // Each attribute lookup supplies an empty-string default, so a message missing an
        // attribute passes "" for it instead of failing.
        String confId = message.getStringAttribute("conferenceId", "");
        String password = message.getStringAttribute("password", "");
        String extension = message.getStringAttribute("msg_extension","");
        DemoHelper.getInstance().goConference(confId,password,extension);
    }
}
