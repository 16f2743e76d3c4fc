/*
 * Writes info, error and debug messages under one tag; because DEBUG is the constant false, every
 * method returns without logging anything.
 */
package com.landavel.sungufengji.utils.waterfall;

import android.util.Log;

/**
 * Debug tool
 */
public class DebugUtil {
    private static final String TAG ="PLA";
    private static final boolean DEBUG = false;
    
    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG,msg);
        }
    }
    
    public static void LogError(String msg)
    {
    	if (DEBUG) {
    		Log.e(TAG, msg);
    	}
    }
    
    public static void LogDebug(String msg)
    {
    	if (DEBUG) {
    		Log.d(TAG, msg);
    	}
    }
}
