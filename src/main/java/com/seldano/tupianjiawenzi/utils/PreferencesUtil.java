/*
 * Adds nothing to SharedPreferencesUtil: the constructor only passes the context on, so all reads
 * and writes are the parent's.
 */
package com.seldano.tupianjiawenzi.utils;

import android.content.Context;

/**
 * The name SplashActivity, PrivacyDialog and the editors use for SharedPreferencesUtil. It keeps
 * the same file ("cardinfo"), so a key written here (e.g. "ads") is seen through either class.
 */
public class PreferencesUtil extends SharedPreferencesUtil {
    public PreferencesUtil(Context context) {
        super(context);
    }
}
