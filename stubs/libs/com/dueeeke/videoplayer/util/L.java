// Stand-in for DKPlayer's log helper (com.dueeeke.videoplayer.util.L): info lines go to android.util.Log.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public final class L {
    private static final String TAG = "DKPlayer";

    private L() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
