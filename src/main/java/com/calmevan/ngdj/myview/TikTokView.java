/*
 * Feed-page overlay that reacts to player state changes by showing or hiding two image views. It
 * forwards taps to whichever controller last attached it. attach must run before taps do anything,
 * since the click handler ignores a null controller. Only the states listed in onPlayStateChanged
 * change visibility; any other state leaves both views as they were.
 */
package com.calmevan.ngdj.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calmevan.ngdj.R;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Overlay of one feed page: the cover (iv_thumb) stays until the video plays, the play icon shows
 * while paused, and a tap toggles play/pause through the controller it was added to.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ImageView thumb;
    private ImageView mPlayBtn;
    private BaseVideoController mController;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true for attachToRoot adds the inflated views under this frame, so the lookups
        // below search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.tiktok_view, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before attach are ignored.
                if (mController != null) {
                    mController.togglePlay();
                }
            }
        });
    }

    @Override
    public void attach(BaseVideoController controller) {
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Both idle and preparing keep the cover visible and the play icon hidden.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                // Only the play icon changes; the cover keeps whatever visibility the previous
                // state gave it.
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                // A tap tries again.
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
        }
    }
}
