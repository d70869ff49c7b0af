package com.tallafen.banmacang.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open BaseActivity so logout and session loss can close them all at once.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity still held. Works on a copy, because each finished activity removes
     * itself from the list in its onDestroy.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
