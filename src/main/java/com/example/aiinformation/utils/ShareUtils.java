/*
 * Every accessor opens the same private "config" file from the given context. A value written by a
 * put method is read back by the matching get method with the same key.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences store (one file): token, user_id, selections and flags.
 */
public class ShareUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // get right after this sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Reads an int written with putInt.
     */
    public static int getSInt(Context context, String key, int defValue) {
        // A key stored under another type makes this throw ClassCastException.
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
