package cn.org.bjca.signet.component.ocr.activity;

import android.hardware.Camera;

/**
 * Focus requested by the shutter button; CaptureClickListener takes the picture 300 ms later
 * whatever the focus result.
 */
class InitialFocusCallback implements Camera.AutoFocusCallback {

    /**
     * The activity is not kept; nothing here needs it.
     */
    InitialFocusCallback(CaptureIdCardActivity activity) {
    }

    /**
     * The result is ignored, so a failed focus still leads to a picture.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }
}
