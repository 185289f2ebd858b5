/*
 * Keeps one static SharedPreferences file named share_data for reading and writing ints. init must
 * run first, since get and set use the field it fills.
 */
package com.zalleria.library.tools.sharedata;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences store; init before writing.
 */
public class ShareData {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void setShareIntData(String key, int value) {
        // apply makes the value readable at once in memory but does not wait for the write to
        // disk.
        preferences.edit().putInt(key, value).apply();
    }

    public static int getShareIntData(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
