/*
 * Builds paths for saved pictures and writes bitmaps to them. createImageFile only makes a name,
 * and no file exists on disk until compressBitmapToFile writes it. Both rely on getStoragePath,
 * which tries to create the folder on every call.
 */
package com.seldano.cardmade.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the editors and the card screen save their pictures: getStoragePath(), in the shared
 * Pictures folder. Their names hold "tupianpinjie", by which MyCollectionActivity lists them.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /** The folder, made when missing. */
    public static String getStoragePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "tupianpinjie");
        // The result of mkdirs is ignored, so a folder that cannot be made shows up only when a
        // file is written into it.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A new JPEG file name in getStoragePath(), from the time to the millisecond. */
    public static File createImageFile(Context context) {
        // Two saves in the same second still get different names because their milliseconds
        // differ.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(getStoragePath(), "tupianpinjie_" + time + ".jpg");
    }

    /** Writes bitmap as JPEG to destPath. */
    public static void compressBitmapToFile(Context context, Bitmap bitmap, String destPath) {
        try (OutputStream out = new FileOutputStream(destPath)) {
            // Quality 100 is the highest JPEG setting. A failed write is only logged, so the
            // caller is not told.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "compressBitmapToFile " + destPath, e);
        }
    }
}
