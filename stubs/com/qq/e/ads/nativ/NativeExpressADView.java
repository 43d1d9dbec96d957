// Stand-in for the GDT ad SDK (com.qq.e): a native express ad view. The stand-in never has an ad, so
// no such view is ever handed out; render and destroy do nothing.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
