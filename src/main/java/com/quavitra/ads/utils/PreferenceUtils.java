/*
 * Static getters and setters for typed values in one preferences file, chosen by package name.
 * Each call looks the file up again through the context.
 */
package com.quavitra.ads.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's default shared preferences, the same file the settings screen uses.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        // The name is the package name plus _preferences, the file name Android uses for an app's
        // default preferences. MODE_PRIVATE keeps it to this app.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        // The getters return defValue only when the key is absent. A key stored with another type
        // makes SharedPreferences throw ClassCastException.
        return prefs(context).getBoolean(key, defValue);
    }

    public static long getPrefLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static float getPrefFloat(Context context, String key, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value, but a crash just after may lose it.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setPrefInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setPrefFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    /**
     * It writes to the same file as getPrefLong reads, so it is the long counterpart of the other
     * setters.
     */
    public static void setSettingLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
