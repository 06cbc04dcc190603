/*
 * Finds this app's process by package name in ActivityManager's running list and reports
 * background unless its importance is exactly IMPORTANCE_FOREGROUND.
 */
package lib.common.core.util.system;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the app is in the background.
 */
public class AppStateUtils {

    public static boolean isInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null list, or no process with a matching name, counts as background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    // Only exact foreground counts, so any lower importance, even a visible one,
                    // reports background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
