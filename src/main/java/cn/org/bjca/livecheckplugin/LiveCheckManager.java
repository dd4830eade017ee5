/*
 * Holds one liveness check session at a time. start stores a new manager in the static instance
 * and then opens LiveActivity, which reads that instance in onCreate and drives the detector
 * through detect and stop. onPassed reports true to the caller's callback. onExit stops the
 * detector, clears instance and reports false only if onPassed has not run.
 */
package cn.org.bjca.livecheckplugin;

import android.content.Context;
import android.content.Intent;

import cn.cloudwalk.LiveDetector;
import cn.org.bjca.livecheckplugin.ui.LiveActivity;

/**
 * 活体检测入口: 打开检测界面, 驱动检测引擎, 把结果交给调用方
 */
public class LiveCheckManager {

    public interface ResultCallback {
        /** passed: 所有动作都已完成; false: 未完成即退出 */
        void onResult(boolean passed);
    }

    /**
     * Set by start before LiveActivity is opened, and cleared by onExit; LiveActivity takes its
     * session from here.
     */
    public static LiveCheckManager instance;

    private final LiveDetector detector = new LiveDetector();
    private final ResultCallback callback;
    /**
     * Set by onPassed so that a later onExit does not report a failure after a pass.
     */
    private boolean handed;

    private LiveCheckManager(ResultCallback callback) {
        this.callback = callback;
    }

    public static void start(Context context, ResultCallback callback) {
        // Must be assigned before startActivity, because the activity's onCreate reads this field.
        instance = new LiveCheckManager(callback);
        context.startActivity(new Intent(context, LiveActivity.class));
    }

    public void detect(int action, LiveDetector.Callback done) {
        detector.detect(action, done);
    }

    public void stop() {
        detector.stop();
    }

    public void onPassed() {
        handed = true;
        callback.onResult(true);
    }

    public void onExit() {
        detector.stop();
        instance = null;
        if (!handed) callback.onResult(false);
    }
}
