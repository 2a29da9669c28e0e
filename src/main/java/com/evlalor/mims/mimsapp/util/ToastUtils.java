/*
 * Shows a message as a long toast; Toast must be called on a thread with a Looper, normally the
 * main thread.
 */
package com.evlalor.mims.mimsapp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息。
 */
public class ToastUtils {

    /** 长时间显示的 Toast */
    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
