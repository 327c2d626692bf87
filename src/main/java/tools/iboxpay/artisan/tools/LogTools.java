/*
 * Wraps android.util.Log info, warning and error calls under the tag "sos-a", writing only while a
 * shared static switch is on.
 */
package tools.iboxpay.artisan.tools;

import android.util.Log;

/**
 * Class Log工具类
 *
 */
public class LogTools {

    private static final String TAG = "sos-a";
    /**
     * Defaults to false, so nothing is logged until setLogEnable(true) runs.
     */
    static boolean logEnable;


    public static void i(String msg) {
        if (logEnable) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (logEnable) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (logEnable) {
            Log.e(TAG, msg);
        }
    }

    public static boolean isLogEnable(){
        return logEnable;
    }

    public static void setLogEnable(boolean logEnable) {
        LogTools.logEnable = logEnable;
    }
}
