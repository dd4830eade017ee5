/*
 * Tests CaptureIdCardActivity as a caller uses it, through CaptureLauncher, with the result map
 * kept in a field. PictureCamera replaces Robolectric's camera so the shutter button has a real
 * picture to hand on. One test grants the camera permission, brings up the preview surface by
 * hand, shoots a picture and sees recognition fail while capture goes on. It then leaves through
 * the header's back button. The other test denies the permission and checks the error result.
 */
package cn.org.bjca.signet.component.ocr.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import cn.org.bjca.signet.component.ocr.capture.CaptureLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ID-card capture through README's example caller, on the engine stand-in (it recognises no card).
 *  Every test that loads the native stand-in stays in this class: one sandbox, one class loader. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CaptureIdCardActivityTest.PictureCamera.class)
public class CaptureIdCardActivityTest {
    /**
     * Null until onResult runs, so a null here shows that nothing has been reported yet.
     */
    private Map<String, String> result;

    /** Robolectric's camera hands takePicture an empty JPEG; this one hands a 1280x960 picture. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Calls shutter and then jpeg, never raw, and passes null as the camera, so the shutter
         * callback must not be null.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The picture is a 1280x960 RGB_565 bitmap compressed to JPEG at quality 90.
            Bitmap.createBitmap(1280, 960, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
            shutter.onShutter();
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    private CaptureIdCardActivity start() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new CaptureLauncher(caller) {
            @Override
            public void onResult(Map<String, String> resultMap) {
                result = resultMap;
            }
        }.startCapture();
        // The activity is built from the launcher's own intent, so it gets the launcher's extras.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(CaptureIdCardActivity.class, intent).setup().get();
    }

    @Test
    public void shutterRecognisesNothingSoCaptureGoesOnUntilBack() {
        // Granting before start keeps the activity from asking; the denial test shows it asks when
        // the permission is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureIdCardActivity activity = start();
        assertEquals("拍摄证件", activity.titleText.getText().toString());
        assertEquals("头像面", activity.sideLabel.getText().toString());
        // the system creates the preview surface
        View preview = activity.findViewById(0x70000001);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) preview).getFakeSurfaceHolder();
        // Robolectric creates no surface, so each registered callback is told by hand, and then a
        // 480x800 size change is sent; after that the camera is previewing.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 800);
        assertTrue(shadowOf(activity.camera).isPreviewing());

        activity.confirmButton.performClick();
        // 300 ms lets the posted recognition work finish. The failure toast appears, no result is
        // reported, and the preview keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("辨识失败,请重新拍摄", ShadowToast.getTextOfLatestToast());
        assertNull(result);
        assertTrue(activity.previewRunning);
        assertFalse(activity.isFinishing());

        // the back button in the header
        ViewGroup head = (ViewGroup) ((ViewGroup) preview.getParent()).getChildAt(2);
        ((ViewGroup) head.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("0x11000001", result.get("ERR_CODE"));
        assertEquals("用户取消拍摄", result.get("ERR_MSG"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCameraPermissionReturnsItsError() {
        CaptureIdCardActivity activity = start();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers a denial as if the system had answered the activity's camera request; the
        // activity reports the error and finishes.
        activity.onRequestPermissionsResult(256, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("0x14100001", result.get("ERR_CODE"));
        assertEquals("没有相机权限", result.get("ERR_MSG"));
        assertTrue(activity.isFinishing());
    }
}
