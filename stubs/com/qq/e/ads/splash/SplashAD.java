// Stand-in for the GDT ad SDK (com.qq.e), which cannot be had here: it never has an ad and says so
// through the listener's onNoAD, so the app's own no-ad path runs.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad (stand-in)")));
    }

    /**
     * Empty here, whereas the SDK puts the fetched splash ad into container.
     */
    public void showAd(ViewGroup container) {
    }
}
