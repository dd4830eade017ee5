/*
 * Handles a tap on the capture control: when the preview is running and a camera is open, it
 * starts focusing, clears previewRunning so further taps do nothing, and posts message 222 to take
 * the picture 300 ms later.
 */
package cn.org.bjca.signet.component.ocr.activity;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {

    final CaptureIdCardActivity activity;

    CaptureClickListener(CaptureIdCardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (!activity.previewRunning || activity.camera == null) {
            return;
        }
        activity.focusAt(activity.previewSize, activity.initialFocusCallback);
        activity.previewRunning = false;
        // 延迟后拍照
        activity.handler.sendEmptyMessageDelayed(222, 300);
    }
}
