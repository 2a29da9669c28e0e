/*
 * Returns the brand string the device reports in Build.BRAND, unchanged.
 */
package com.evlalor.mims.mimsapp.util;

import android.os.Build;

/**
 * 设备信息。
 */
public class SystemUtil {

    /** 手机品牌，例如 "SUNMI"（商米收银机）、"HUAWEI" */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
