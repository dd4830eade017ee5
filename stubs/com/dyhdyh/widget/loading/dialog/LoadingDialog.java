// Stand-in for the LoadingDialog library (not served): one dialog at a time with a message, on the framework's Dialog.
package com.dyhdyh.widget.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class LoadingDialog {
    private static Dialog sDialog;
    private final Dialog dialog;
    private final TextView message;

    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        message = new TextView(context);
        // Only the message text shows; the library's default loading dialog also shows a progress
        // indicator.
        message.setPadding(48, 48, 48, 48);
        dialog.setContentView(message);
    }

    public static LoadingDialog make(Context context) {
        return new LoadingDialog(context);
    }

    public LoadingDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public Dialog show() {
        sDialog = dialog;
        dialog.show();
        return dialog;
    }

    public static void cancel() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
