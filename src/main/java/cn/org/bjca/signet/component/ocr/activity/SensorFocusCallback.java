package cn.org.bjca.signet.component.ocr.activity;

import android.hardware.Camera;

/**
 * Focus requested when the preview starts and when the device has been held still; the picture is
 * taken only by the shutter button.
 */
class SensorFocusCallback implements Camera.AutoFocusCallback {

    SensorFocusCallback(CaptureIdCardActivity activity) {
    }

    /**
     * The result is ignored; a failed focus leaves the preview as it is.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }
}
