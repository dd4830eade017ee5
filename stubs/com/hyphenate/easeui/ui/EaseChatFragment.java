// Stand-in for the chat UI kit's chat screen: the conversation's messages as rows made by the row presenters, and an input bar that sends text through the chat manager.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/** Arguments: "userId", the one-to-one conversation to show (group chats are not part of this stand-in). */
public class EaseChatFragment extends Fragment {
    public EaseChatInputMenu inputMenu;
    protected ListView messageList;
    protected String toChatUsername;
    protected EMConversation conversation;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversation.getAllMessages().size();
        }

        @Override
        public EMMessage getItem(int position) {
            return conversation.getAllMessages().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter = getCustomChatRow(message);
            if (presenter == null) {
                presenter = new EaseChatRowPresenter() {
                    @Override
                    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
                        return new TextRow(cxt, message, position, adapter);
                    }
                };
            }
            return presenter.createChatRow(getActivity(), message, position, this, new EaseChatRowPresenter.MessageListItemClickListener() {
                @Override
                public void onBubbleClick(EMMessage message) {
                    onMessageBubbleClick(message);
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new ListView(getActivity());
        inputMenu = new EaseChatInputMenu(getActivity());
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toChatUsername = getArguments().getString("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        messageList.setAdapter(adapter);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
            }
        });
        registerExtendMenuItem();
    }

    /**
     * Registers nothing; the kit's version adds its camera, picture and location items to the
     * input menu's extend menu.
     */
    protected void registerExtendMenuItem() {
    }

    /** The presenter for a message the kit doesn't draw itself; null draws it as text. */
    protected EaseChatRowPresenter getCustomChatRow(EMMessage message) {
        return null;
    }

    protected void onMessageBubbleClick(EMMessage message) {
    }

    protected void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        adapter.notifyDataSetChanged();
        messageList.setSelection(adapter.getCount() - 1);
    }

    private static class TextRow extends EaseChatRow {
        private TextView textView;

        TextRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            // Only the text is drawn, with no avatar, bubble, time or send status as the kit's
            // chat rows show.
            textView = new TextView(context);
            addView(textView);
        }

        @Override
        protected void onFindViewById() {
        }

        @Override
        protected void onSetUpView() {
            textView.setText(EaseSmileUtils.getSmiledText(context, message.getBody().getMessage()));
        }
    }
}
