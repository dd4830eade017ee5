// Stand-in for the chat UI kit's conversation list: the chat manager's conversations (title: getTitle, by default the user's nickname or id; last message); a tap goes to the item-click listener.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment {
    protected ListView conversationListView;
    protected final List<EMConversation> conversationList = new ArrayList<>();
    private EaseConversationListItemClickListener listItemClickListener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            ((TextView) view.findViewById(android.R.id.text1)).setText(getTitle(conversation));
            ((TextView) view.findViewById(android.R.id.text2)).setText(last == null ? "" : last.getBody().getMessage());
            return view;
        }
    };

    /** A row's title: the user's nickname from the profile provider, else the conversation id. */
    protected String getTitle(EMConversation conversation) {
        EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
        return user != null && user.getNickname() != null ? user.getNickname() : conversation.conversationId();
    }

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationListView = new ListView(getActivity());
        return conversationListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setUpView();
    }

    protected void setUpView() {
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof EMConversation && listItemClickListener != null) {
                    listItemClickListener.onListItemClicked((EMConversation) item);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    protected void refresh() {
        conversationList.clear();
        // Conversations stay in the order they were created, empty ones included; the kit's list
        // keeps only those with messages and puts the latest chat first.
        conversationList.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        adapter.notifyDataSetChanged();
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }
}
