// Stand-in for the IM SDK's call manager: there is no media engine here, so a call records whom it rings.
package com.hyphenate.chat;

public class EMCallManager {
    private String remoteName;

    public void makeVideoCall(String username) {
        remoteName = username;
    }

    public String getRemoteName() {
        return remoteName;
    }
}
