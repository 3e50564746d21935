/*
 * Passes tag and message straight to Log.e, so every call logs at error level.
 */
package com.example.aiinformation.utils;

import android.util.Log;

/**
 * Log helper.
 */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
