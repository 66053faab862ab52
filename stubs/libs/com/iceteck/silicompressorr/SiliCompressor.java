// Stand-in for SiliCompressor (com.iceteck.silicompressorr): "compresses" a video by copying it into
// the destination folder (no transcoding).
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;

public class SiliCompressor {
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /** Copies srcPath into destDir under a new name and returns the copy's path. */
    public String compressVideo(String srcPath, String destDir) throws URISyntaxException {
        String name = new File(srcPath).getName();
        int dot = name.lastIndexOf('.');
        File out = new File(destDir, "VIDEO_" + System.currentTimeMillis() + (dot >= 0 ? name.substring(dot) : ".mp4"));
        try (InputStream in = new FileInputStream(srcPath); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.getPath();
    }
}
