package lib.common.core.util.system;

import android.app.Activity;
import android.content.Context;

/**
 * Status bar styling.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Context context, int color) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(color);
        }
    }
}
