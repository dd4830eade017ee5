/*
 * Reports screen events to one callback through a broadcast receiver. begin registers a receiver
 * for screen on, screen off and user present (unlock), and end unregisters it. Screen on and off
 * go to their own callbacks; any other received action, which with this filter is user present,
 * goes to onScreenCheck.
 */
package cn.org.bjca.livecheckplugin.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 亮屏、灭屏、解锁的广播监听
 */
public class ScreenMonitor {

    public interface ScreenStateCallback {
        void onScreenOn();

        void onScreenOff();

        void onScreenCheck();
    }

    private final Context context;
    /**
     * Null until begin runs; end unregisters whichever receiver the latest begin stored, so begin
     * must come first.
     */
    private BroadcastReceiver receiver;

    public ScreenMonitor(Context context) {
        this.context = context;
    }

    public void begin(final ScreenStateCallback callback) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Actions are compared with the constant first, so a null action falls through to
                // onScreenCheck.
                if (Intent.ACTION_SCREEN_ON.equals(action)) callback.onScreenOn();
                else if (Intent.ACTION_SCREEN_OFF.equals(action)) callback.onScreenOff();
                else callback.onScreenCheck();
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    public void end() {
        context.unregisterReceiver(receiver);
    }
}
