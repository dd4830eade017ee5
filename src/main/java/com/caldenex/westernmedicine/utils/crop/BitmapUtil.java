/*
 * Prepares photos for upload. compressImage decodes a file at reduced size, re-encodes it as JPEG
 * under a size limit, and remembers those exact bytes against the bitmap it returns. saveFile
 * writes the remembered bytes when it has them, so the file keeps the compressed size instead of
 * being re-encoded at quality 100. The stored bytes are only used if the caller passes the very
 * bitmap that compressImage returned.
 */
package com.caldenex.westernmedicine.utils.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtil {

    /**
     * Weak keys let an entry go once its bitmap is no longer referenced. The synchronized wrapper
     * lets several threads share the map.
     */
    private static final Map<Bitmap, byte[]> COMPRESSED_BYTES =
            Collections.synchronizedMap(new WeakHashMap<Bitmap, byte[]>());

    /**
     * Decodes the picture scaled down to about height x width, then lowers the JPEG quality until
     * it takes at most maxKb kilobytes.
     */
    public static Bitmap compressImage(String path, float height, float width, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the picture's size without loading its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again still reaches the target. Take a 4000 x 3000
        // picture with height 1280 and width 720. The sample goes 1 → 2 (2000 ≥ 1280), then 2 → 4
        // (750 ≥ 720), then stops at 8 (500 and 375). The decode comes out near 1000 x 750.
        while (options.outHeight / (sample * 2) >= height || options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down from 100 in tens and stops at 10 even if still too large. Integer
        // division lets up to 1023 extra bytes pass: with maxKb 200, 205000 bytes give 200 and are
        // accepted.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        // Decoding the compressed bytes makes the returned bitmap match what will be uploaded. If
        // decoding fails, the result is null and nothing is remembered.
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (result != null) {
            COMPRESSED_BYTES.put(result, bytes);
        }
        return result;
    }

    /**
     * Writes the bitmap as a JPEG into the cache and returns its path.
     */
    public static String saveFile(AppCompatActivity activity, Bitmap bitmap) throws IOException {
        // A new time-stamped file in the app cache on every call.
        File file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] bytes = COMPRESSED_BYTES.get(bitmap);
            if (bytes != null) {
                out.write(bytes);
            } else {
                // Used when the bitmap did not come from compressImage, or its entry is gone.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        return file.getPath();
    }
}
