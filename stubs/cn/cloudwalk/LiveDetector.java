// Stand-in for the CloudWalk face SDK's live-detection engine (it needs the device's camera and the vendor's
// native library): while a face is in view it reports each asked action as done a moment later.
package cn.cloudwalk;

import android.os.Handler;
import android.os.Looper;

public class LiveDetector {

    public interface Callback {
        void onActionDone(int action);
    }

    /** Whether someone is in front of the camera; only a test's own call clears it. */
    public static boolean faceInView = true;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void detect(final int action, final Callback callback) {
        stop();
        if (!faceInView) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onActionDone(action);
            }
        }, 1500);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
