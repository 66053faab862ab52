/*
 * Plays one clip at a time through one shared static player. playSound first frees any earlier
 * player, then builds a new one and prepares it asynchronously; stop and release tear it down and
 * clear the shared reference.
 */
package com.calmevan.ngdj.audioplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one audio clip (URL or file path) at a time.
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;

    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener listener) {
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(listener);
        mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        // Returning true marks the error as handled, so the completion listener is not called for
        // a player that has just been freed.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        try {
            mMediaPlayer.setDataSource(context, Uri.parse(path));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    /** Stops playback and frees the player. */
    public static void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        release();
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
