/*
 * Stand-in for com.debug.log.DebugLog (not served here): a one-string debug logger, written to
 * android.util.Log under the tag "DebugLog".
 */
package com.debug.log;

import android.util.Log;

public final class DebugLog {

    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
