/*
 * Both entry points end in BaseActivity.openAppSettings, which starts the system app-details
 * screen for this package from the given context.
 */
package app.tools.base.util;

import android.content.Context;

import com.brabeno.basetools.activity.BaseActivity;

/**
 * Opens this app's page in the system settings, where the user can grant a permission.
 */
public class AppSettingsUtils {

    public static void openAppSettings(Context context) {
        openSettings(context);
    }

    public static void openSettings(Context context) {
        BaseActivity.openAppSettings(context);
    }
}
