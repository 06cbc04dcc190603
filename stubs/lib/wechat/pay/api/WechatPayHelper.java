/*
 * Stand-in for the app's WeChat Pay helper, whose payment service (the WeChat SDK and app) is not
 * rebuilt. It answers every payment as cancelled by the user (-2), on the main thread as the SDK
 * does; only a test may make the next answer another one with answerNext.
 */
package lib.wechat.pay.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WechatPayHelper {

    public interface PayCallback {
        void onPayResult(int payResult);
    }

    private static final WechatPayHelper INSTANCE = new WechatPayHelper();
    private static Integer nextResult;

    public static WechatPayHelper getInstance() {
        return INSTANCE;
    }

    /** For a test: the result that the next payment answers. */
    public static void answerNext(int result) {
        nextResult = result;
    }

    public void pay(Context context, String appid, String partnerid, String prepayid, String noncestr, String timestamp, String packageValue, String sign, PayCallback callback) {
        int result = nextResult == null ? -2 : nextResult;
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(result));
    }
}
