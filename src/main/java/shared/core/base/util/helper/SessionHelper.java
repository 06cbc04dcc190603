/*
 * Clears the stored cookie set from the app's "cookies" preferences.
 */
package shared.core.base.util.helper;

import android.content.Context;

import com.brabeno.basetools.BaseAppContext;

/**
 * Drops the stored session cookies, so the next login starts a new session.
 */
public class SessionHelper {

    public static void clear() {
        // Only the "CookieSet" key goes; any other keys in the file stay, and apply saves the
        // change in the background.
        BaseAppContext.getContext().getSharedPreferences("cookies", Context.MODE_PRIVATE).edit().remove("CookieSet").apply();
    }
}
