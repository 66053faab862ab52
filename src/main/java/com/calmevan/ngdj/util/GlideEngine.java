/*
 * Loads PictureSelector's grid thumbnails with Glide, through one instance created on first
 * request.
 */
package com.calmevan.ngdj.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Image loading for PictureSelector, done with Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * Lazy and not synchronized.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the cell and cuts off the longer side.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
