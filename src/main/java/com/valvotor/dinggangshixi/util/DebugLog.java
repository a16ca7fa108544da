/*
 * String.valueOf turns a null message into the text "null", so Log.v always receives a string.
 */
package com.valvotor.dinggangshixi.util;

import android.util.Log;

/**
 * The app's debug log.
 */
public class DebugLog {

    private static final String TAG = "dinggangshixi";

    public static void logVerbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
