/*
 * Compares Build.MANUFACTURER case-insensitively against a fixed name, and checks whether
 * Build.DISPLAY contains a fixed word.
 */
package lib.common.core.util.system;

import android.os.Build;

/**
 * Which vendor system the phone runs.
 */
public class RomUtils {

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        // toLowerCase uses the default locale; a null DISPLAY gives false.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
