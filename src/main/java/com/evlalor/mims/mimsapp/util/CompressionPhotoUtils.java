/*
 * Prepares a photo for upload. A bounds-only decode chooses a power-of-two sample size, a real
 * decode loads the reduced bitmap, the bitmap is rotated by its EXIF orientation, and the result
 * is written as JPEG to the target path. calculateInSampleSize and readPictureDegree serve only
 * compressImage.
 */
package com.evlalor.mims.mimsapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照图片压缩（上传前）：缩小尺寸、按拍摄方向转正，再以 JPEG 写出。
 */
public class CompressionPhotoUtils {

    /** 缩小后长边、短边至少保留的像素 */
    private static final int REQ_LONG_SIDE = 1920;
    private static final int REQ_SHORT_SIDE = 1080;

    /**
     * 读入 filePath 的图片，压缩成 quality（0-100）的 JPEG 写到 targetPath（可与 filePath 相同），返回 targetPath。
     */
    public static String compressImage(String filePath, String targetPath, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // If the file cannot be read, BitmapFactory reports -1 for both sizes, the sample size
        // stays 1, and the second decode returns null, which leads to the IOException below.
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片：" + filePath);
        }

        // The EXIF tag is read from the original file because the decoded bitmap carries no
        // orientation.
        int degree = readPictureDegree(filePath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // A 90 or 270 degree turn swaps width and height; true enables filtering while
            // resampling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        File outputFile = new File(targetPath);
        File parent = outputFile.getParentFile();
        // The result of mkdirs is not checked; if the directory is still missing, the stream
        // constructor below throws FileNotFoundException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // When targetPath equals filePath, the source is overwritten only after it has been fully
        // decoded into memory.
        FileOutputStream out = new FileOutputStream(outputFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            out.close();
        }
        return outputFile.getPath();
    }

    /** 2 的幂的缩小倍数，缩小后长边不小于 1920、短边不小于 1080 */
    private static int calculateInSampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        int inSampleSize = 1;
        // Doubles while both halved sides stay at or above their minimums. For 4000x3000, factor 2
        // gives 2000x1500 and passes; factor 4 gives 1000, below 1920, so the result is 2. For
        // 3000x2000 the result is 1.
        while (longSide / (inSampleSize * 2) >= REQ_LONG_SIDE && shortSide / (inSampleSize * 2) >= REQ_SHORT_SIDE) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** 照片 EXIF 里的拍摄方向（0、90、180、270 度） */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL and maps to 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also fall here, so they get no rotation.
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
