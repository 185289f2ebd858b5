/*
 * Writes library log lines to Android's log: debug with a given tag or the BleLogger tag, and info
 * through logMessage.
 */
package com.vise.baseble.util;

import android.util.Log;

/**
 * @Description: 蓝牙库日志
 */
public class BleLogger {
    private static final String TAG = "BleLogger";

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logMessage(String msg) {
        Log.i(TAG, msg);
    }
}
