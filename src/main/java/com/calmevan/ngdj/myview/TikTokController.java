package com.calmevan.ngdj.myview;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the video feeds. It has no views of its own: each page's TikTokView is added as a
 * private component when that page starts playing.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }
}
