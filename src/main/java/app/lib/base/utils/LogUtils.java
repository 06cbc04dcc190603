/*
 * Sends the message to the platform log at debug level under the given tag.
 */
package app.lib.base.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
