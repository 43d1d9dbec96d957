// Stand-in for the payment service behind the VIP purchase screen (the code names no payment SDK,
// and none can be reached here). Every purchase answers unpaid, so VIP stays off.
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class VipPay {
    public interface PayListener {
        void onResult(boolean paid, String message);
    }

    private VipPay() {
    }

    public static void pay(Activity activity, String product, PayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(false, "未支付"));
    }
}
