/*
 * Offers camera or album in a dialog and launches the choice for result from the given activity.
 * That activity must handle request codes 11 and 12 in onActivityResult. For the camera, the
 * output location is stored in the static mUri before launch, so the caller reads mUri on code 11.
 * For the album, the picked uri arrives in the result intent. getPath then copies whatever a uri
 * points to into a cache file, so it can be used as a path.
 */
package com.caldenex.westernmedicine.utils.crop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera (result 11, written to mUri) or picks one from the album (result 12,
 * the picture's uri in the result's data).
 */
public class PhotographUtils {
    /**
     * Holds only the most recent camera target; each camera choice overwrites it.
     */
    public static Uri mUri;

    public static void show(final AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            File file = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                            // The authority is the package name plus ".FileProvider". It must
                            // match a provider declared for a path that covers the external cache,
                            // or FileProvider throws.
                            mUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                            // Lets the camera app write the photo to the uri.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            activity.startActivityForResult(intent, 11);
                        } else {
                            // Picks an item from the shared image collection.
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(intent, 12);
                        }
                    }
                })
                .show();
    }

    /**
     * A file path for the picture behind the uri: the picture is copied into the cache.
     */
    public static String getPath(AppCompatActivity activity, Uri uri) throws IOException {
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // The copy sits in the app cache and is always named .jpg, whatever the source format.
        return file.getPath();
    }
}
