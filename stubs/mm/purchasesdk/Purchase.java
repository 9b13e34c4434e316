// Stand-in for the MM purchase SDK (a billing service, not rebuilt). It answers on the main thread, and every
// order unpaid; only a test's own call to payNextOrder() makes the next order answer paid. No app id or key opens it.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
    public static final int INIT_OK = 100;
    public static final int PAID = 102;
    public static final int NOT_PAID = 401;

    private static final Purchase instance = new Purchase();
    private boolean payNext;

    public static Purchase getInstance() {
        return instance;
    }

    public static String getReason(final int code) {
        return code == INIT_OK ? "init ok" : code == PAID ? "paid" : "not paid (stand-in)";
    }

    public void setAppInfo(final String appId, final String appKey) {
    }

    public void init(final Context context, final OnPurchaseListener listener) {
        answer(() -> listener.onInitFinish(INIT_OK));
    }

    public void order(final Context context, final String payCode, final OnPurchaseListener listener) {
        final HashMap<String, String> result = new HashMap<>();
        result.put("Paycode", payCode);
        result.put("OrderType", "stand-in");
        final int code = this.payNext ? PAID : NOT_PAID;
        this.payNext = false;
        answer(() -> listener.onBillingFinish(code, result));
    }

    private static void answer(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** For tests only: the next order is answered paid. */
    public void payNextOrder() {
        this.payNext = true;
    }
}
