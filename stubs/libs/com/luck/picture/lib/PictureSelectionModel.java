// Stand-in for PictureSelector (com.luck.picture.lib): the chained settings of one pick or preview.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final Context appContext;
    private final int chooseMode;
    private int selectionMode = 2;
    private boolean compress;
    private int videoMaxSecond;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.chooseMode = chooseMode;
    }

    // The system picker and viewer have their own look and loading, so the theme, the download
    // button, the image engine, the Android Q copy (picks are always copied) and the recording
    // limit (no recording is offered) change nothing.
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean notPreviewDownload) {
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel isAndroidQTransform(boolean transform) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    /** PictureConfig.SINGLE picks one file; anything else lets the picker return several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Picked images get a smaller JPEG copy, given by getCompressPath(). */
    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Longer picked videos are dropped from the result. */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    /** Opens the system picker; the result comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(isVideo() ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE);
        PictureSelector.lastRequest = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows the image at position in the system viewer. */
    public void openExternalPreview(int position, List<LocalMedia> list) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(PictureSelector.toUri(list.get(position).getPath()), "image/*"));
    }

    private boolean isVideo() {
        return chooseMode == PictureMimeType.ofVideo();
    }

    // Turns one picked Uri into a LocalMedia, or null if it can't be read or is too long.
    LocalMedia read(Uri uri) {
        String path;
        try {
            path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
        } catch (IOException e) {
            return null;
        }
        if (isVideo() && videoMaxSecond > 0 && durationMs(path) > videoMaxSecond * 1000L) {
            Toast.makeText(appContext, "视频不能超过" + videoMaxSecond + "秒", Toast.LENGTH_SHORT).show();
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        if (compress && !isVideo()) media.setCompressPath(compressImage(path));
        return media;
    }

    private String copyToCache(Uri uri) throws IOException {
        File out = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + (isVideo() ? ".mp4" : ".jpg"));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        }
        return out.getPath();
    }

    // 0 when the duration can't be read.
    private static long durationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    // Scales the image down to at most 1280 px on its longer side and saves it as JPEG (quality 80).
    // A file that doesn't decode as an image is used as it is.
    private String compressImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        File out = new File(appContext.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}
