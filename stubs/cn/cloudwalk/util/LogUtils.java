// Stand-in for the CloudWalk face SDK's log helper: writes to the Android log.
package cn.cloudwalk.util;

import android.util.Log;

public class LogUtils {

    public static void LOGI(String tag, String msg) {
        Log.i(tag, msg);
    }
}
