/*
 * Builds one shared instance on first use and passes each runnable to its cached pool, which
 * reuses an idle thread or starts a new one.
 */
package com.example.printlibrary.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the print library's background work (connecting ports, sending labels).
 */
public class ThreadPoolManager {

    /**
     * Volatile, so the unlocked first check never sees a half-built instance.
     */
    private static volatile ThreadPoolManager instance;

    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
