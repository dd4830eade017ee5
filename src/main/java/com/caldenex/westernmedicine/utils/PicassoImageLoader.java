/*
 * Lets the image picker show local picture files through Picasso.
 */
package com.caldenex.westernmedicine.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Draws the image picker's pictures with Picasso.
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // path is a local file. It is scaled to the requested size, fitted inside it without
        // cropping.
        Picasso.with(activity).load(new File(path))
                .resize(width, height).centerInside().into(imageView);
    }
}
