/*
 * Sends one file as a multipart upload on a new thread and reports on the main thread through
 * OnUpListener. A response with data hands its url to onSuccess. A response without data becomes
 * an IllegalStateException carrying the server message. Transport or parsing failures go straight
 * to onError.
 */
package com.caldenex.westernmedicine.utils;

import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.UpImageResult;
import com.caldenex.westernmedicine.injection.DataLayer;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a picture file and hands back the address the server stored it under.
 */
public class UpDataFileUtils {

    /**
     * Both methods are called on the main thread, because of observeOn.
     */
    public interface OnUpListener {
        void onSuccess(String url);

        void onError(Throwable t);
    }

    public static void upLoadFile(DataLayer dataLayer, String filePath, final OnUpListener listener) {
        File file = new File(filePath);
        // A separate form part that carries just the file name.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), file.getName());
        // Sent under the form field "file" and always labelled image/jpeg, whatever the file
        // actually holds.
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        dataLayer.getUserDataSource().uploadFile(description, image)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<UpImageResult>>() {
                    @Override
                    public void accept(BaseResult<UpImageResult> result) {
                        // A reply with no data counts as failure, and the server's message becomes
                        // the exception text.
                        if (result.getData() == null) {
                            listener.onError(new IllegalStateException(result.getMessage()));
                        } else {
                            listener.onSuccess(result.getData().getUrl());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onError(throwable);
                    }
                });
    }
}
