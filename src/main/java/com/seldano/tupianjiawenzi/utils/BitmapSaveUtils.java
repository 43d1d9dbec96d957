/*
 * Writes a bitmap into the shared image collection through MediaStore. It first inserts a row
 * describing the file, then streams the PNG bytes into the URI the resolver returns for that row.
 */
package com.seldano.tupianjiawenzi.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class BitmapSaveUtils {

    /**
     * Adds bitmap to the device gallery as a PNG (Pictures/tupianjiawenzi) and returns its content
     * URI, or null when it can't be written.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android 10 (Q); on older versions the folder is left to
        // the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/tupianjiawenzi");
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return uri;
        } catch (IOException e) {
            Log.e("BitmapSaveUtils", "saveBitmapToGallery", e);
            // Removes the row whose write failed, so the gallery does not list a broken image.
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
