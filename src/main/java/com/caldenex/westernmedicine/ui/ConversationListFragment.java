package com.caldenex.westernmedicine.ui;

import android.view.View;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * The chat kit's conversation list with a header view above the conversations (HomeFragment's
 * dashboard). The header may be handed in before the list exists.
 */
public class ConversationListFragment extends EaseConversationListFragment {
    private View headView;

    public void addHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    protected void setUpView() {
        if (headView != null) {
            conversationListView.addHeaderView(headView);
        }
        super.setUpView();
    }
}
