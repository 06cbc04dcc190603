/*
 * Stand-in for the app's Alipay payer, whose payment service (the Alipay SDK and app) is not
 * rebuilt. It answers every payment as cancelled by the user ("6001"), on the main thread as the
 * SDK does; only a test may make the next answer another one with answerNext.
 */
package lib.app.core.ui.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AlipayPayer {

    public interface Callback {
        void onResult(String resultStatus, String memo);
    }

    private static String nextStatus;

    /** For a test: the status that the next payment answers. */
    public static void answerNext(String status) {
        nextStatus = status;
    }

    public AlipayPayer(Context context) {
    }

    public void pay(String orderInfo, Callback callback) {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(status, "6001".equals(status) ? "用户中途取消" : ""));
    }
}
