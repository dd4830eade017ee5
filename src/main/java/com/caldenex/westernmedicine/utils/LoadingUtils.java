/*
 * Shows a single "loading" dialog through the LoadingDialog library, cancelling any current one
 * first so only one is visible; cancel() closes it.
 */
package com.caldenex.westernmedicine.utils;

import android.content.Context;

import com.dyhdyh.widget.loading.dialog.LoadingDialog;

public class LoadingUtils {
    public static void show(Context context) {
        // Defaults to a dialog the user can cancel.
        show(context, true);
    }

    public static void show(Context context, boolean isCancel) {
        // Closes any earlier loading dialog before making a new one.
        LoadingDialog.cancel();
        LoadingDialog.make(context)
                .setMessage("加载中....")
                .setCancelable(isCancel)
                .show();
    }


    public static void cancel() {
        LoadingDialog.cancel();
    }

}
