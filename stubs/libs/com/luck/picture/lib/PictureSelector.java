// Stand-in for PictureSelector (com.luck.picture.lib): picking goes to the system picker, viewing to
// the system viewer (ACTION_VIEW).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    // The request of the last forResult: the system picker's result Intent does not carry it.
    static PictureSelectionModel lastRequest;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /** Starts a chain that ends in openExternalPreview. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, PictureMimeType.ofImage()).themeStyle(themeStyleId);
    }

    /** Plays a video file or URL in the system player. */
    public void externalPictureVideo(String path) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(toUri(path), "video/*"));
    }

    static Uri toUri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /**
     * The picked files from the system picker's result (its data Uri or clip data). Content Uris are
     * copied into the cache dir so that every path is a local file.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            LocalMedia media = lastRequest != null ? lastRequest.read(uri) : fileMedia(uri);
            if (media != null) result.add(media);
        }
        return result;
    }

    // Without a request there is no context to copy content with, so only the Uri itself is kept.
    private static LocalMedia fileMedia(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        media.setRealPath(media.getPath());
        return media;
    }
}
