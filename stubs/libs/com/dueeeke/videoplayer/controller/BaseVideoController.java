// Stand-in for DKPlayer's BaseVideoController (com.dueeeke.videoplayer.controller): an overlay that
// the VideoView tells about play-state changes; it passes them on to its control components.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {
    // component -> isPrivate
    private final Map<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private VideoView<?> mVideoView;

    public BaseVideoController(Context context) {
        super(context);
    }

    /** Called by VideoView.setVideoController. */
    public void setVideoView(VideoView<?> videoView) {
        mVideoView = videoView;
    }

    /**
     * A private component lives in the caller's own layout; any other one is shown inside this
     * controller.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (!isPrivate) {
            addView(component.getView());
        }
        component.attach(this);
    }

    /** Called by VideoView.release: page views added for the released video stop getting states. */
    public void removeAllPrivateComponents() {
        Iterator<Boolean> it = mControlComponents.values().iterator();
        while (it.hasNext()) {
            if (it.next()) {
                it.remove();
            }
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
    }

    public void togglePlay() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }
}
