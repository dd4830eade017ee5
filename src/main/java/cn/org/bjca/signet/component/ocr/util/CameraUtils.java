/*
 * Camera and bitmap helpers. getPreviewSize reads the display size, orders it long side first, and
 * hands it with the camera parameters to findPreviewSize. findPreviewSize parses the camera's
 * listed preview sizes through parseClosestSize, or falls back to the screen size rounded down to
 * multiples of 8. rotateBitmap and bitmapToBase64 are standalone conversions; the capture handler
 * uses them to turn a landscape photo upright and to encode images as Base64 JPEG text.
 */
package cn.org.bjca.signet.component.ocr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public class CameraUtils {
    private static final Pattern commaPattern = Pattern.compile(",");

    /**
     * 获取相机的预览尺寸
     * @return Point相机预览尺寸
     */
    public static Point getPreviewSize(Camera camera, Context context) {
        Point previewSize = new Point();
        Camera.Parameters parameters = camera.getParameters();


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point deviceDimensions = new Point(display.getWidth(), display.getHeight());

        Point screenResolution = new Point();
        screenResolution.x = deviceDimensions.x;
        screenResolution.y = deviceDimensions.y;

        // Puts the longer screen side in x, so 1080x1920 becomes 1920x1080 before it is compared
        // with the camera's sizes.
        if (deviceDimensions.x < deviceDimensions.y) {
            screenResolution.x = deviceDimensions.y;
            screenResolution.y = deviceDimensions.x;
        }

        previewSize = findPreviewSize(parameters, screenResolution);
        return previewSize;
    }

    /**
     * 找到最佳预览大小，找不到时按屏幕分辨率取值
     *
     * @param parameters 照相机参数
     * @return 最佳的预览大小
     */
    private static Point findPreviewSize(Camera.Parameters parameters,
                                         Point screenResolution) {
        // Reads the flattened parameter list, trying "preview-size-values" first and then
        // "preview-size-value"; if neither exists, no parsing is done.
        String previewSizeValueString = parameters
                .get("preview-size-values");

        if (previewSizeValueString == null) {
            previewSizeValueString = parameters.get("preview-size-value");
        }

        Point cameraResolution = null;

        if (previewSizeValueString != null) {
            cameraResolution = parseClosestSize(previewSizeValueString,
                    screenResolution);
        }

        if (cameraResolution == null) {
            // Shifting right then left by 3 clears the low three bits, rounding each side down to
            // a multiple of 8: 1280x719 becomes 1280x712.
            cameraResolution = new Point((screenResolution.x >> 3) << 3,
                    (screenResolution.y >> 3) << 3);
        }

        return cameraResolution;
    }

    /**
     * Chooses the listed size with the smallest sum of width and height differences. For screen
     * 1920x1080 and "1280x720,1920x1088", the diffs are 1000 and 8, so 1920x1088 wins. Ties keep
     * the earlier entry, entries without 'x' or with non-numeric parts are skipped, and null is
     * returned if nothing valid was found.
     */
    private static Point parseClosestSize(CharSequence previewSizeValueString,
                                          Point screenResolution) {
        int closestWidth = 0;
        int closestHeight = 0;

        String[] previewSizeValues = commaPattern
                .split(previewSizeValueString);
        int smallestDiff = Integer.MAX_VALUE;
        for (String previewSizeValue : previewSizeValues) {
            previewSizeValue = previewSizeValue.trim();
            int dimPosition = previewSizeValue.indexOf('x');
            if (dimPosition < 0) {
                continue;
            }
            try {
                int newX = Integer.parseInt(previewSizeValue.substring(0,
                        dimPosition));
                int newY = Integer.parseInt(previewSizeValue
                        .substring(dimPosition + 1));
                int newDiff = Math.abs(newX - screenResolution.x)
                        + Math.abs(newY - screenResolution.y);
                // An exact match cannot be beaten, so the scan stops there.
                if (newDiff == 0) {
                    closestWidth = newX;
                    closestHeight = newY;
                    break;
                } else if (newDiff < smallestDiff) {
                    closestWidth = newX;
                    closestHeight = newY;
                    smallestDiff = newDiff;
                }
            } catch (NumberFormatException nfe) {
                // 跳过格式错误的尺寸
            }
        }

        if (closestWidth > 0 && closestHeight > 0) {
            return new Point(closestWidth, closestHeight);
        }
        return null;
    }


    /**
     * Returns a new bitmap and leaves the input unchanged; with 90 degrees, width and height swap,
     * and filtering is on.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        // 图像旋转
        Matrix matrix = new Matrix();
        matrix.postRotate(angle); //旋转角度

        // 创建新的图像
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;

    }

    /**
     * Encodes as JPEG at quality 100 and then as Base64.DEFAULT, which wraps lines. A null bitmap,
     * or an IOException while writing, gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
