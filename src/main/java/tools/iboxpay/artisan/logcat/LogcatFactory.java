/*
 * BaseFactory typed on LogcatCallback. init defers entirely to the base class, and recycle runs
 * the base cleanup first and then clears this class's own callback field.
 */
package tools.iboxpay.artisan.logcat;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import tools.iboxpay.artisan.BaseFactory;
import tools.iboxpay.artisan.network.NetworkCallback;

public class LogcatFactory extends BaseFactory<LogcatCallback, LogcatFactory> {

    private NetworkCallback callback;

    @Override
    public LogcatFactory init(@NotNull Context context, LogcatCallback logcatCallback) {
        return super.init(context, logcatCallback);
    }

    @Override
    public void recycle() {
        super.recycle();
        callback = null;
    }
}
