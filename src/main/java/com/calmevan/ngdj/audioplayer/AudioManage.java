package com.calmevan.ngdj.audioplayer;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into an AAC (.m4a) file in the given folder.
 */
public class AudioManage {
    private static AudioManage instance;
    private String mDir;
    private String mCurrentFilePath;
    private MediaRecorder mMediaRecorder;
    private AudioStateListener mListener;

    public interface AudioStateListener {
        void wellPrepared();

        void error();
    }

    private AudioManage(String dir) {
        mDir = dir;
    }

    /** The shared recorder, now writing into dir. */
    public static synchronized AudioManage getInstance(String dir) {
        if (instance == null) {
            instance = new AudioManage(dir);
        }
        instance.mDir = dir;
        return instance;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    /** Starts a new recording; wellPrepared once it runs, error if it can't start. */
    public void prepareAudio() {
        stop();
        File dir = new File(mDir);
        dir.mkdirs();
        mCurrentFilePath = new File(dir, "audio_" + System.currentTimeMillis() + ".m4a").getPath();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (mListener != null) mListener.error();
            return;
        }
        if (mListener != null) mListener.wellPrepared();
    }

    /** Ends the recording (if any) and frees the recorder; safe to call more than once. */
    public void stop() {
        if (mMediaRecorder == null) return;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped right after start: no audio was captured
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    public void release() {
        stop();
        mListener = null;
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
