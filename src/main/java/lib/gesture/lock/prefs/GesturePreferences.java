/*
 * Every read and write goes to one private preferences file, fetched on each call from
 * BaseAppContext, so that context must be set before the first call. Writes use apply, which
 * updates the values in memory at once and saves them to disk in the background. getPassword,
 * getBooleanOrDefault and put only forward to the plain getters and setters.
 */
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
        // A missing key gives "".
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String getPassword(String key) {
        return getString(key, "");
    }

    public static boolean getBoolean(String key) {
        // A missing key gives false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putString(String key, String value) {
        // apply returns before the disk write ends, but a read made right after it already sees
        // the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The last account seen on this device, with its picture. */
    public static void saveAccount(String mobile, String avatar) {
        // Two separate edits write the keys "account" and "avatar".
        putString("account", mobile);
        putString("avatar", avatar);
    }

    public static void remove(String key) {
        // Removing a key that isn't there changes nothing.
        prefs().edit().remove(key).apply();
    }
}
