// Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer.player): plays one url with
// android.media.MediaPlayer on a TextureView and reports play states to its controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView<P> extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    // Any other scale type fits the whole video inside the view.
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private final TextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private BaseVideoController mController;
    private String mUrl;
    private boolean mLooping;
    private boolean mPrepared;
    // True from start() until pause(), release(), an error or the end of the video.
    private boolean mWantPlay;
    private int mScaleType;
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        // Not opaque: until the first frame the page's dark background shows through; an opaque
        // TextureView with no frame yet is drawn as a transparent hole.
        mTextureView.setOpaque(false);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        mScaleType = screenScaleType;
        applyScale();
    }

    /** The controller is laid over the video. */
    public void setVideoController(BaseVideoController controller) {
        mController = controller;
        controller.setVideoView(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the url on first call (or after release or an error), otherwise resumes. */
    public void start() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        mWantPlay = true;
        if (mMediaPlayer == null) {
            openVideo();
        } else if (mPrepared) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        mWantPlay = false;
        if (mMediaPlayer == null) {
            return;
        }
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        setPlayState(STATE_PAUSED);
    }

    /** Also true while a started video is still preparing. */
    public boolean isPlaying() {
        return mWantPlay;
    }

    /** Frees the player; the page views given as private components are dropped from the controller. */
    public void release() {
        closePlayer();
        if (mController != null) {
            mController.removeAllPrivateComponents();
        }
    }

    private void closePlayer() {
        mWantPlay = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mVideoWidth = 0;
        mVideoHeight = 0;
        setPlayState(STATE_IDLE);
    }

    private void openVideo() {
        MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        mp.setLooping(mLooping);
        if (mSurface != null) {
            mp.setSurface(mSurface);
        }
        mp.setOnPreparedListener(player -> {
            mPrepared = true;
            if (mWantPlay) {
                player.start();
                setPlayState(STATE_PLAYING);
            } else {
                setPlayState(STATE_PAUSED);
            }
        });
        mp.setOnVideoSizeChangedListener((player, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            applyScale();
        });
        mp.setOnCompletionListener(player -> {
            mWantPlay = false;
            setPlayState(STATE_PAUSED);
        });
        mp.setOnErrorListener((player, what, extra) -> {
            onError("what " + what + " extra " + extra);
            return true;
        });
        setPlayState(STATE_PREPARING);
        try {
            mp.setDataSource(mUrl);
            mp.prepareAsync();
        } catch (Exception e) {
            onError(e.toString());
        }
    }

    private void onError(String why) {
        Log.w("DKPlayer", "cannot play " + mUrl + ": " + why);
        closePlayer();
        setPlayState(STATE_ERROR);
    }

    private void setPlayState(int playState) {
        if (mController != null) {
            mController.setPlayState(playState);
        }
    }

    /** Scales the stretched TextureView content back to the video's aspect ratio. */
    private void applyScale() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        float sx = (float) w / mVideoWidth;
        float sy = (float) h / mVideoHeight;
        float scale = mScaleType == SCREEN_SCALE_CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        Matrix matrix = new Matrix();
        matrix.setScale(mVideoWidth * scale / w, mVideoHeight * scale / h, w / 2f, h / 2f);
        mTextureView.setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale();
    }

    // Leaving the window (e.g. the screen is destroyed) frees the player; start() opens it again.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closePlayer();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
