package com.calmevan.ngdj.util.cache;

import android.content.Context;
import android.util.Log;

import com.danikula.videocache.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the videos of a pager's pages into cacheDir/video-cache, one at a time on a background
 * thread: a page's video is fetched when the page is added (the pager adds those near the current
 * page), downloads stop while the pager moves, and when it settles the next PRELOAD_COUNT pages in
 * the scroll direction go on. Several pagers share it (both feeds, the player), so adding does not
 * depend on where one of them is. getPlayUrl answers the local file once a video is complete.
 * Called on the main thread.
 */
public class PreloadManager {
    private static final String TAG = "PreloadManager";
    private static final int PRELOAD_COUNT = 2;
    private static PreloadManager sPreloadManager;

    private final File mCacheDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    // url -> page position
    private final Map<String, Integer> mPositions = new HashMap<>();
    // url -> download queued or running
    private final Map<String, Download> mDownloads = new ConcurrentHashMap<>();
    private boolean mPaused;

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(Preconditions.checkNotNull(context).getApplicationContext());
        }
        return sPreloadManager;
    }

    public void addPreloadTask(String url, int position) {
        mPositions.put(url, position);
        if (!mPaused) {
            download(url);
        }
    }

    public void removePreloadTask(String url) {
        mPositions.remove(url);
        cancel(url);
    }

    /** The pager settled on position: the pages just ahead of it go on, the others stay stopped. */
    public void resumePreload(int position, boolean isReverseScroll) {
        mPaused = false;
        for (Map.Entry<String, Integer> task : mPositions.entrySet()) {
            int distance = isReverseScroll ? position - task.getValue() : task.getValue() - position;
            if (distance > 0 && distance <= PRELOAD_COUNT) {
                download(task.getKey());
            }
        }
    }

    /**
     * The pager is moving (position is the page playing): downloads stop until resumePreload, so
     * the video that starts now has the bandwidth. A stopped download continues where it was.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        mPaused = true;
        for (String url : mDownloads.keySet()) {
            cancel(url);
        }
    }

    /** The cached file's path when the whole video is there, else the url itself. */
    public String getPlayUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private void download(String url) {
        if (mDownloads.containsKey(url) || cacheFile(url).exists()) {
            return;
        }
        Download download = new Download(url);
        mDownloads.put(url, download);
        mExecutor.execute(download);
    }

    private void cancel(String url) {
        Download download = mDownloads.remove(url);
        if (download != null) {
            download.cancelled = true;
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes());
            return new File(mCacheDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fetches into a .download file (resuming a partial one) that is renamed when complete. */
    private class Download implements Runnable {
        private final String url;
        volatile boolean cancelled;

        Download(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            File file = cacheFile(url);
            File temp = new File(file.getPath() + ".download");
            HttpURLConnection connection = null;
            try {
                if (cancelled || file.exists()) {
                    return;
                }
                mCacheDir.mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (temp.length() > 0) {
                    connection.setRequestProperty("Range", "bytes=" + temp.length() + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    temp.delete();
                    return;
                }
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(temp, code == HttpURLConnection.HTTP_PARTIAL)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (cancelled) {
                            return;
                        }
                        out.write(buffer, 0, n);
                    }
                }
                temp.renameTo(file);
            } catch (IOException e) {
                Log.w(TAG, "preload failed: " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                mDownloads.remove(url, this);
            }
        }
    }
}
