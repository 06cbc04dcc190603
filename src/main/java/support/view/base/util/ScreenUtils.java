/*
 * Reads the width from the resources' display metrics, which follow the current orientation.
 */
package support.view.base.util;

import android.content.Context;

/**
 * The screen's size.
 */
public class ScreenUtils {

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
