/*
 * Base for the feature factories. It gives each one a Handler bound to the constructing thread's
 * Looper with itself as callback, a cached thread pool and a weak Context slot. Its init, check
 * and handleMessage do nothing, for subclasses to override, and recycle() releases all three
 * resources.
 */
package tools.iboxpay.artisan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class BaseFactory<T, D> implements FactoryLifecycle<T, D>, Handler.Callback {

    public Handler handler;

    protected ExecutorService executor;

    protected WeakReference<Context> reference;

    public BaseFactory() {
        // Looper.myLooper() is null on a thread without a Looper, so the factory has to be created
        // on a thread that has one, such as the main thread.
        handler = new Handler(Looper.myLooper(), this);
        executor = Executors.newCachedThreadPool();
    }

    @Override
    public D init(@NotNull Context context, T callback) {
        return null;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    @Override
    public D check() {
        return null;
    }

    @Override
    public void recycle() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (executor != null) {
            // shutdownNow interrupts running tasks and drops queued ones. Each field is nulled, so
            // a second recycle does nothing.
            executor.shutdownNow();
            executor = null;
        }

        if (reference != null) {
            reference.clear();
            reference = null;
        }
    }
}
