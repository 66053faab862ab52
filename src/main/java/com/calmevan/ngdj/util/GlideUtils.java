/*
 * Loads a URL into an ImageView with Glide, bound to the view's context. Variants add a
 * placeholder that also shows on failure, a circle crop, or rounded corners.
 */
package com.calmevan.ngdj.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtils {

    public static void loader(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }

    public static void loader(String url, ImageView iv, int placeholder) {
        Glide.with(iv.getContext()).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    public static void loaderCircle(String url, ImageView iv, int placeholder) {
        Glide.with(iv.getContext()).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(iv);
    }

    /** Centre-cropped with 8dp corners. */
    public static void loaderRound(String url, ImageView iv) {
        // Converts 8dp to pixels: at density 3.0 this is 24px.
        int radius = (int) (8 * iv.getResources().getDisplayMetrics().density);
        // CenterCrop runs first, so the corners are rounded on the cropped frame.
        Glide.with(iv.getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(iv);
    }
}
