/*
 * Stand-in for com.logging.core.Logger (not served here): a one-string logger, written to
 * android.util.Log under the tag "Logger".
 */
package com.logging.core;

import android.util.Log;

public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
