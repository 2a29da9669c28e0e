package com.evlalor.mims.mimsapp.util;

import android.util.Log;

/**
 * 日志，统一的 TAG。消息为 null 时写 "null"（Log 不接受 null 消息）。
 */
public class LogUtil {

    private static final String TAG = "mims";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
