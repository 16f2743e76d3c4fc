package com.landavel.sungufengji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.landavel.sungufengji.application.MyApplication;

/**
 * Small string values kept across starts (e.g. "UID").
 */
public class SharedPreferenceUtil {
    private static final String NAME = "sungufengji";

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setInfoToShared(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * The stored value, or "" when nothing was stored.
     */
    public static String getInfoFromShared(String key) {
        return prefs().getString(key, "");
    }
}
