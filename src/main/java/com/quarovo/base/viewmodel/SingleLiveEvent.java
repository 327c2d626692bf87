/*
 * LiveData that delivers each set value at most once. setValue raises mPending, and each observer
 * is wrapped so that only the first wrapper to clear the flag with compareAndSet passes the value
 * on. With several observers, only one of them receives each value.
 */
package com.quarovo.base.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.annotations.NonNull;

/**
 * 观察中只有一个接收者
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * True between a setValue and its first delivery. An observer that registers later is still
     * handed the current value, but it sees false and drops it.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    public void call() {
        // Emits null as a bare signal, so observers must accept a null value.
        setValue(null);
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // The flag is raised before super.setValue dispatches, so the wrappers find it set.
        mPending.set(true);
        super.setValue(value);
    }
}
