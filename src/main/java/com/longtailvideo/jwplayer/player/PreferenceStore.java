/*
 * Static helpers that read and write string and long values in one private SharedPreferences file
 * named by PREFS_NAME. Every read opens that file through the given Context. Missing strings read
 * as "" and missing longs as 0, so an absent key looks the same as a stored empty string or zero.
 * Writes go through apply(), which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Utility class for storing and retrieving preferences.
 */
@SuppressWarnings("WeakerAccess")
public final class PreferenceStore {
    private static final String VERSION_KEY = "version";
    private static final String LICENSE_KEY = "jw-license";
    private static final String LAST_MANIFEST_FETCH_KEY = "lastManifestFetch";
    private static final String PREFS_NAME = "jw-prefs";

    private static String getVersion(Context context) {
        return getPreference(context, VERSION_KEY);
    }

    private static void setVersion(Context context, String version) {
        putStringPreference(context, VERSION_KEY, version);
    }

    private static String getLicense(Context context) {
        return getPreference(context, LICENSE_KEY);
    }

    private static void setLicense(Context context, String license) {
        putStringPreference(context, LICENSE_KEY, license);
    }

    public static String getPreference(Context context, @PrefKey String preference) {
        SharedPreferences prefs = getPreferences(context);
        // Like SharedPreferences.getString, this throws ClassCastException if the key holds a
        // value that is not a string.
        return prefs.getString(preference, "");
    }

    private static long getLongPreference(Context context, @PrefKey String preference) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getLong(preference, 0L);
    }

    private static void putLongPreference(Context context, @PrefKey String preference,
                                          long value) {
        SharedPreferences prefs = getPreferences(context);
        prefs.edit().putLong(preference, value).apply();
    }

    public static void putStringPreference(Context context, @PrefKey String preference,
                                           String value) {
        SharedPreferences prefs = getPreferences(context);
        prefs.edit().putString(preference, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static long getLastManifestFetch(Context context) {
        // This bypasses getPreferences but opens the same file, so a timestamp that was never set
        // reads as 0.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(LAST_MANIFEST_FETCH_KEY, 0L);
    }

    private static void setLastManifestFetch(Context context, long time) {
        // Uses the literal file name rather than PREFS_NAME. The two must stay equal, or the
        // timestamp is written to a different file from the one getLastManifestFetch reads.
        context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).edit()
                .putLong(LAST_MANIFEST_FETCH_KEY, time)
                .apply();
    }

    /**
     * Source-only annotation that marks key parameters; it is dropped at runtime and enforces
     * nothing by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrefKey {}
}
