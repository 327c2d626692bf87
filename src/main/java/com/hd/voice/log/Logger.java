/*
 * Writes debug-level entries under the single logcat tag "voice"; log puts the caller's tag and a
 * colon before the message.
 */
package com.hd.voice.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "voice";

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void logPlain(String msg) {
        Log.d(TAG, msg);
    }
}
