/*
 * Screen on and off callback for LiveActivity that logs both events. Turning the screen off also
 * sets the activity's screenOff flag, which onScreenCheck reads but takes no action on.
 */
package cn.org.bjca.livecheckplugin.ui;

import cn.cloudwalk.util.LogUtils;
import cn.org.bjca.livecheckplugin.util.ScreenMonitor.ScreenStateCallback;

/**
 * 亮屏灭屏监听
 */
class ScreenStateListener implements ScreenStateCallback {

    final LiveActivity activity;

    ScreenStateListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenOn() {
        LogUtils.LOGI(activity.TAG, "onScreenOn...");
    }

    @Override
    public void onScreenOff() {
        LogUtils.LOGI(activity.TAG, "onScreenOff...");
        activity.screenOff = true;
    }

    @Override
    public void onScreenCheck() {
        // 屏幕关闭过时不做额外处理
        if (activity.screenOff) {
        }
    }
}
