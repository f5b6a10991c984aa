/*
 * Thin wrappers that log each message at the matching level under one fixed tag, so all the app's
 * logs can be filtered by that tag.
 */
package com.zalvarel.library.util;

import android.util.Log;

//日志输出
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
