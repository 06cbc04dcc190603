package lib.gesture.lock.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brabeno.basetools.BaseAppContext;

/**
 * The app's key-value settings (token, flags, gesture password), kept in one preferences file.
 */
public class GesturePreferences {

    private static SharedPreferences prefs() {
        return BaseAppContext.getContext().getSharedPreferences("gesture_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
