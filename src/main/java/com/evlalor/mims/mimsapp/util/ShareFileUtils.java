/*
 * Sends a JPEG file straight to the QQ or WeChat share screen. The two public methods name the
 * target activity and a display name. shareImage wraps the file in a FileProvider content URI,
 * grants read access through the intent, and starts the explicit intent. It shows an install
 * prompt when no such activity exists.
 */
package com.evlalor.mims.mimsapp.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evlalor.mims.mimsapp.Common;

import java.io.File;

/**
 * 把图片文件分享到 QQ、微信。
 */
public class ShareFileUtils {

    /** 分享图片给 QQ 好友 */
    public static void shareImageToQQ(Context context, String filePath) {
        shareImage(context, filePath, new ComponentName("com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity"), "QQ");
    }

    /** 分享图片给微信好友 */
    public static void shareImageToWeChat(Context context, String filePath) {
        shareImage(context, filePath, new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"), "微信");
    }

    /**
     * 通过 FileProvider 把 JPEG 文件交给 target 的分享界面；没装该应用时提示。
     */
    private static void shareImage(Context context, String filePath, ComponentName target, String appName) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, Common.FileProviderAuthority, new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(target);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The grant lets the receiving app read the content URI without any storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLong(context, "请先安装" + appName);
        }
    }
}
