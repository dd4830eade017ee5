/*
 * Downloads a file with HTTP GET into the update-package path from CommonMethod, reporting
 * progress after each read. When the stream ends, it hands the file to the system package
 * installer and finishes the hosting activity. down() does blocking network and file I/O on the
 * calling thread. Calling Isinterceptflag(false) stops the loop after the current chunk, leaving a
 * partial file that is never installed.
 */
package com.caldenex.westernmedicine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class DownloadApk {

    /**
     * Checked at the end of each pass, so clearing it still lets the chunk just read be written
     * first.
     */
    private boolean interceptflag = true;//为false时中断下载

    private Context context;

    public DownloadApk(Context context) {
        this.context = context;
    }

    public void down(String uri, final OnProgressListener listener) {
        try {
            URL url = new URL(uri);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoOutput(false);
            httpURLConnection.setDoInput(true);
            //设置超时
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setRequestMethod("GET");

            httpURLConnection.connect();

            int total = httpURLConnection.getContentLength();
            // getContentLength gives -1 when the length header is missing or does not fit an int.
            if (total < 0) {
                // 无Content-Length时从ETag中解析文件大小
                for (String key : httpURLConnection.getHeaderFields().keySet()) {
                    if ("ETag".equals(key)) {
                        List<String> values = httpURLConnection.getHeaderFields().get(key);
                        if (values.size() > 0) {
                            String s = values.get(0);
                            // Keeps the text after the first quote and parses the part before the
                            // first dash, so an ETag of "12345-abc" gives 12345. Without a quote,
                            // indexOf gives -1, so the whole value is used. A value that does not
                            // parse leaves total at -1.
                            s = s.substring(s.indexOf("\"") + 1);
                            try {
                                total = Integer.parseInt(s.split("-")[0]);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            }


            InputStream inputStream = httpURLConnection.getInputStream();

            File apkFile = CommonMethod.getUpdateFile();
            FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
            int downloadSize = 0;
            byte[] bytes = new byte[1024];

            do {
                // read returns -1 at end of stream, so the length check below also catches the
                // end.
                int length = inputStream.read(bytes);
                if (length > 0) {
                    downloadSize += length;
                }
                // Reported before the end check, so the last call carries the full byte count;
                // total can still be -1 when no size was found.
                listener.onProgress(downloadSize, total);
                if (length <= 0) {
                    // Reaching end of stream is the only path to installation; an interrupted loop
                    // or an exception never installs.
                    installApk();
                    break;
                }
                fileOutputStream.write(bytes, 0, length);
            } while (interceptflag);
            fileOutputStream.close();
            inputStream.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The context must be an Activity, because the method ends by casting it and calling finish. A
     * missing file returns before anything is launched.
     */
    public void installApk() {
        File apkFile = CommonMethod.getUpdateFile();
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        // From Android N, file URIs cannot be handed to another app, so a content URI is obtained
        // from the FileProvider whose authority must match the provider declared for this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.caldenex.westernmedicine.FileProvider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the installer read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public interface OnProgressListener {
        void onProgress(int downloadSize, int total);
    }


    public void Isinterceptflag(boolean interceptflag){
        this.interceptflag = interceptflag;
    }

}
