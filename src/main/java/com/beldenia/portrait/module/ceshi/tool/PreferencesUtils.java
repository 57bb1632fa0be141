/*
 * Reads and writes int values in the private "ceshi" SharedPreferences file, which is looked up
 * again on each call.
 */
package com.beldenia.portrait.module.ceshi.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int values kept in the app's "ceshi" SharedPreferences.
 */
public class PreferencesUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ceshi", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply returns at once and writes to disk in the background. A getInt right after still
        // sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }
}
