/*
 * Keeps one static list of live activities so the whole app can be closed at once. Activities
 * register with addActivity and drop out with removeActivity, and finishAll finishes every listed
 * activity that is not already finishing.
 */
package com.evlalor.mims.mimsapp.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理器：记录打开的 Activity，退出程序时一起关闭。
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    /** 加入列表（同一个 Activity 只记一次） */
    public static void addActivity(Activity activity) {
        // The contains check keeps duplicates out, so a single removeActivity call is enough to
        // drop an activity.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** 从列表移除；不在列表里时什么也不做 */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 关闭列表里所有还没关闭的 Activity，并清空列表 */
    public static void finishAll() {
        // The list is copied and cleared before finishing, so any removeActivity call made during
        // finishing touches the emptied list and not the copy being iterated.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
