package com.calmevan.ngdj.util;

import android.os.SystemClock;

/**
 * Click throttle: a click within INTERVAL ms after the last accepted one is dropped.
 */
public class RAUtils {
    private static final long INTERVAL = 500;
    private static long lastClick = -INTERVAL;

    /**
     * true = too soon after the last accepted click, ignore this one.
     */
    public static boolean isNotLegal() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
