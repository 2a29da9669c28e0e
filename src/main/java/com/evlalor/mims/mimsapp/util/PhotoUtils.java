/*
 * Writes a bitmap as a quality-100 JPEG into DCIM on external storage under a millisecond
 * timestamp name. It then broadcasts a media scan so gallery apps list the new file. Failing to
 * create the directory or to compress raises IOException.
 */
package com.evlalor.mims.mimsapp.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存。
 */
public class PhotoUtils {

    /**
     * 把图片存成 JPEG 放进相册（外部存储的 DCIM 目录），并通知媒体库扫描它。
     * 保存不了时抛出异常。
     */
    public static void saveToSystemGallery(Context context, Bitmap bmp) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // This fails only when the directory is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + dir);
        }
        // Two saves in the same millisecond get the same name, and the second overwrites the
        // first.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("图片保存失败：" + file);
            }
            fos.flush();
        } finally {
            // The stream is closed even when compress fails, before the exception propagates.
            fos.close();
        }
        // 通知相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
