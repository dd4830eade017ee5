package com.caldenex.im;

import com.hyphenate.chat.EMClient;

/**
 * App-wide IM helper.
 */
public class DemoHelper {
    private static DemoHelper instance;

    /**
     * Created on first use; synchronized so two threads can't each create an instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Joins the conference that an invite names; the extension is the inviter's note, which
     * joining doesn't need.
     */
    public void goConference(String confId, String password, String extension) {
        // The password is passed on as the invite gave it.
        EMClient.getInstance().conferenceManager().joinConference(confId, password);
    }
}
