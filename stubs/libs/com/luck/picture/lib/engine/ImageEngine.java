// Stand-in for PictureSelector (com.luck.picture.lib): how the app loads images for the selector.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadGridImage(Context context, String url, ImageView imageView);
}
