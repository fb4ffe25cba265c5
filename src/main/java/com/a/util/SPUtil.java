/*
 * Wraps one private SharedPreferences file for string values, such as mainGame_Activity and
 * realNum.
 */
package com.a.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores string values in one SharedPreferences file shared by the whole SDK.
 */
public class SPUtil {

    private static final String FILE_NAME = "sdk_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk later, so a getValue right
        // after it already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
