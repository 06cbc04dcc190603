/*
 * Sets the colour or translucency of the status bar on an Activity's window; setStatusBarColor
 * ignores a non-Activity context.
 */
package lib.common.core.util.system;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Status bar styling.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Context context, int color) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(color);
        }
    }

    /** Lets the page draw under a see-through status bar. */
    public static void setTranslucent(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS lets content draw under the status bar; a colour set through
        // setStatusBarColor has no effect while this flag is on.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
