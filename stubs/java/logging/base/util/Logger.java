/* Stand-in for the vendor logging helper (logging.base.util.Logger, not served): writes to the Android log. */
package logging.base.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void i(String message, Object value) {
        Log.i(TAG, message + value);
    }
}
