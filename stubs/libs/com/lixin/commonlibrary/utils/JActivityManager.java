// Stand-in for the common library (com.lixin.commonlibrary): the stack of open screens.
package com.lixin.commonlibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class JActivityManager {
    private static final JActivityManager INSTANCE = new JActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static JActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen. */
    public void closeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
