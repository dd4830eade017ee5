// Stand-in for the IM SDK's conference manager: there are no media servers here, so joining records the conference joined.
package com.hyphenate.chat;

public class EMConferenceManager {
    private String conferenceId;
    private String password;

    public void joinConference(String conferenceId, String password) {
        this.conferenceId = conferenceId;
        this.password = password;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getPassword() {
        return password;
    }
}
