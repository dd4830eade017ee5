// Stand-in for the JPush SDK (push SDK and its servers can't be had): this device is never registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The push registration id; empty, since no push server registers this device. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
