/*
 * Provides a lazily created shared instance that holds a comparator ordering camera sizes by width
 * alone, plus a helper that logs each supported focus mode.
 */
package cn.org.bjca.signet.component.ocr.util;

import android.hardware.Camera;
import android.util.Log;

import java.util.Comparator;
import java.util.List;

public class CameraConfig {
    private static final String tag = CameraConfig.class.getSimpleName();
    private static CameraConfig instance = null;
    private static final float focusRatio = 0.2f;
    private SizeComparator sizeComparator = new SizeComparator();

    private CameraConfig() {

    }

    public static CameraConfig getInstance() {
        if (instance == null) {
            instance = new CameraConfig();
        }
        return instance;
    }

    /**
     * As an inner class, it can only be created through a CameraConfig instance, as the
     * sizeComparator field does.
     */
    public class SizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return compareSizes(lhs, rhs);
        }

        public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
            // Height is not considered, so 1280x720 and 1280x960 compare as equal and a sort
            // leaves them in their existing relative order.
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }

    }

    public void logFocusModes(Camera.Parameters parameters) {
        List<String> focusModes = parameters.getSupportedFocusModes();
        for (String mode : focusModes) {
            Log.i(tag, "focusModes--" + mode);
        }
    }
}
