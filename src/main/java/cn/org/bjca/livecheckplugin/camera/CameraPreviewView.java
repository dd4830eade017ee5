/*
 * Opens the first front-facing camera when the surface is created and shows its preview on this
 * surface, rotated 90 degrees. It stops and releases the camera when the surface is destroyed.
 * With no front camera nothing is shown; exceptions while opening or starting are printed and not
 * rethrown.
 */
package cn.org.bjca.livecheckplugin.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 前置摄像头预览(调用方需已获得相机权限)
 */
public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;

    public CameraPreviewView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // The camera == null test ends the loop at the first front camera found.
            for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) camera = Camera.open(i);
            }
            if (camera == null) return;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        // Cleared so that a later surfaceCreated opens a camera again, since the search loop runs
        // only while this is null.
        camera = null;
    }
}
