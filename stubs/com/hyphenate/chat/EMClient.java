// Stand-in for the IM SDK's client (served only for Android devices, with a native engine and the vendor's servers): in-memory, no server.
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMConferenceManager conferenceManager = new EMConferenceManager();
    private final EMCallManager callManager = new EMCallManager();
    private Context context;

    public static EMClient getInstance() {
        return instance;
    }

    /** No engine and no server to start here: the client keeps the application context, as the SDK does. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMConferenceManager conferenceManager() {
        return conferenceManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    /** Signing out drops the signed-in user's conversations. */
    public int logout(boolean unbindToken) {
        chatManager.getAllConversations().clear();
        return 0;
    }
}
