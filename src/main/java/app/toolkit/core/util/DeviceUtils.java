package app.toolkit.core.util;

import android.os.Build;

/**
 * Device facts sent with requests.
 */
public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
