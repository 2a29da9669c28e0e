/*
 * Thin static wrapper over the private "setting" SharedPreferences. Each getter opens the file by
 * name and returns the stored value or the given default. Each setter writes one key with commit,
 * which blocks until the write reaches storage.
 */
package com.evlalor.mims.mimsapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置，存在私有的 "setting" 文件里（和 MyApplication、LoginActivity 用的是同一个文件）。
 * 参数顺序：(Context, key, 默认值/值)。
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "setting";

    private static SharedPreferences sp(Context context) {
        // Android caches the instance per name within a process, so calling this for every access
        // does not reread the file.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 没有保存过时返回 "" */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread; its boolean success result is not
        // checked.
        sp(context).edit().putString(key, value).commit();
    }

    /** 没有保存过时返回 false */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    /**
     * A key stored with a different type makes the typed getter throw ClassCastException instead
     * of returning the default.
     */
    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }
}
