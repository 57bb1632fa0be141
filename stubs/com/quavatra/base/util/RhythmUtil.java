// Stand-in for the maker's base library: string values saved in SharedPreferences.
package com.quavatra.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class RhythmUtil {

    private static SharedPreferences prefs() {
        return CommonData.context.getSharedPreferences("rhythm_util", Context.MODE_PRIVATE);
    }

    public static void saveValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getValue(String key) {
        return prefs().getString(key, "");
    }
}
