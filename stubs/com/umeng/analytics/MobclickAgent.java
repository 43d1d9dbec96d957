// Stand-in for Umeng's analytics (com.umeng.analytics): the served package does not load under
// Robolectric (its classes fail the JVM's bytecode verification), so the page calls of cardmade's
// screens go here and nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
