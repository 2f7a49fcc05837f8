/*
 * Stores string, int and boolean settings in two private SharedPreferences files: the plain
 * getters and setters use the app file, and the user methods use a separate file that
 * clearUserPreference can wipe alone. Absent keys read as "", 0 or false, while user strings fall
 * back to the caller's default. Writes use apply, so they show at once in memory and reach disk
 * later.
 */
package com.plexussquaredc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. The user's own settings (login, session, versions) are kept apart
 * from the app's, so that a logout can clear them alone.
 */
public class PreferenceManager {

    private static final String APP_PREFERENCES = "app_preferences";
    private static final String USER_PREFERENCES = "user_preferences";

    private static SharedPreferences app(Context context) {
        return context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * An absent key and a stored empty string both read as "" here.
     */
    public static String getPreference(Context context, String key) {
        return app(context).getString(key, "");
    }

    public static void setPreference(Context context, String key, String value) {
        app(context).edit().putString(key, value).apply();
    }

    public static int getIntPreference(Context context, String key) {
        return app(context).getInt(key, 0);
    }

    public static void setIntPreference(Context context, String key, int value) {
        app(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return app(context).getBoolean(key, false);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        app(context).edit().putBoolean(key, value).apply();
    }

    public static String getUserPreference(Context context, String key, String defaultValue) {
        return user(context).getString(key, defaultValue);
    }

    public static void setUserPreference(Context context, String key, String value) {
        user(context).edit().putString(key, value).apply();
    }

    /**
     * Empties only the user file, so app keys such as "imei" (written through setPreference)
     * survive it.
     */
    public static void clearUserPreference(Context context) {
        user(context).edit().clear().apply();
    }
}
