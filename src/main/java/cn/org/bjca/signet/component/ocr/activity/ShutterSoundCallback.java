package cn.org.bjca.signet.component.ocr.activity;

import android.hardware.Camera;

/**
 * Passed to takePicture so that the camera plays its shutter sound; nothing else is done then.
 */
class ShutterSoundCallback implements Camera.ShutterCallback {

    ShutterSoundCallback(CaptureIdCardActivity activity) {
    }

    /**
     * Runs at the moment of capture; the body stays empty.
     */
    @Override
    public void onShutter() {
    }
}
