package cn.org.bjca.signet.component.ocr.activity;

import android.hardware.Camera;

/**
 * Raw picture data is not used: recognition works on the JPEG picture.
 */
class RawPictureCallback implements Camera.PictureCallback {

    RawPictureCallback(CaptureIdCardActivity activity) {
    }

    /**
     * Ignored; data is null when the camera has no raw buffer.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }
}
