package cn.org.bjca.signet.component.ocr.activity;

import android.hardware.Camera;

/**
 * Hands the JPEG picture to the activity's handler (message 333), which recognises it.
 */
class JpegPictureCallback implements Camera.PictureCallback {

    final CaptureIdCardActivity activity;

    JpegPictureCallback(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Recognition runs on the handler's looper, not inside the camera callback.
        activity.handler.obtainMessage(333, data).sendToTarget();
    }
}
