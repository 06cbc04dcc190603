/*
 * Shows toasts through the app-wide context from BaseAppContext, so callers need no Context of
 * their own. showShort, showToast and showErrorToast all end in the same short toast, and only
 * showLong uses the long duration.
 */
package lib.base.ui.util;

import android.widget.Toast;

import com.brabeno.basetools.BaseAppContext;

/**
 * Toasts for code that has no Context of its own.
 */
public class ToastUtils {

    public static void show(String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(BaseAppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showLong(String message) {
        Toast.makeText(BaseAppContext.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showErrorToast(String message) {
        show(message);
    }
}
