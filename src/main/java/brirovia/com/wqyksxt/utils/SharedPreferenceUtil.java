/*
 * Each accessor looks up the default preferences through SfApplication's context at call time, so
 * that context must be set before the first call. Getters return defValue when the key is absent.
 * Setters use apply, which updates memory at once and writes to disk in the background, so a later
 * get already sees the new value.
 */
package brirovia.com.wqyksxt.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import brirovia.com.wqyksxt.SfApplication;

/**
 * The app's settings, kept in its default (private) preferences.
 */
public class SharedPreferenceUtil {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(SfApplication.getContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
