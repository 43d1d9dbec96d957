/*
 * Static helpers for the editors. Screen size and colour text forward to Utils, the
 * storage-permission pair picks its permission list by SDK level, and the text measures build a
 * TextPaint at the given size to compute a caption's box.
 */
package com.seldano.tupianjiawenzi.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen, text-measuring, permission and format helpers of the editors. Screen size and colour
 * strings come from Utils.
 */
public class CommonUtils {

    public static int getScreenWidth(Context context) {
        return Utils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return Utils.getScreenHeight(context);
    }

    /** "#RRGGBB", read back with Color.parseColor. */
    public static String colorToString(int color) {
        return Utils.colorToString(color);
    }

    /** The permission that reading the user's pictures needs on this Android version. */
    static String[] storagePermissions() {
        // From API 33 image reads need READ_MEDIA_IMAGES instead of the storage permission.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        // From API 29 only the read permission is asked; below that, write is requested too.
        if (Build.VERSION.SDK_INT >= 29) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean isHasStoragePer(Context context) {
        for (String permission : storagePermissions()) {
            // Every listed permission must be granted; a single denial returns false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestStoragePermission(Activity activity) {
        // Request code 1 comes back in the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, storagePermissions(), 1);
    }

    public static void requestPermission(Activity activity) {
        requestStoragePermission(activity);
    }

    /** The date a draft was saved, shown in the draft list. */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /** How many times sub occurs in text, e.g. the "\n" of a multi-line caption. */
    public static int countMatched(String text, String sub) {
        int count = 0;
        // The search resumes after the whole match, so matches never overlap: "aaaa" with "aa"
        // counts 2.
        for (int i = text.indexOf(sub); i >= 0; i = text.indexOf(sub, i + sub.length())) {
            count++;
        }
        return count;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest before the cast truncates: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    /** Height of text drawn at textSize (px) and wrapped at width. */
    public static int getTextHeight(String text, float textSize, int width) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        // A line-spacing multiplier of 1, extra spacing of 0 and no padding give the plain wrapped
        // height.
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getHeight();
    }

    /** Width of text drawn at textSize (px) without wrapping: its widest line. */
    public static int getTextWidth(String text, float textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        float width = 0;
        // split drops trailing empty strings, so a trailing newline adds no width; for "ab\nabcd"
        // the result is the width of "abcd".
        for (String line : text.split("\n")) {
            width = Math.max(width, paint.measureText(line));
        }
        // Rounded up so a box sized from it never clips the last partial pixel.
        return (int) Math.ceil(width);
    }
}
