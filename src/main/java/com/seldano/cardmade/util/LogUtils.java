/*
 * Sends debug messages to Logcat under the single tag cardmade.
 */
package com.seldano.cardmade.util;

import android.util.Log;

/** Debug log lines of the card screens. */
public class LogUtils {
    private static final String TAG = "cardmade";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
