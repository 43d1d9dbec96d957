// Stand-in for the GDT ad SDK (com.qq.e), which cannot be had here. It keeps no state: no ad is ever served.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void initWithoutStart(Context context, String appId) {
    }
}
