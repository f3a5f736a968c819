/*
 * A singleton around a cached thread pool: each task runs on an idle thread or a new one, with no
 * limit on threads and no order between tasks.
 */
package com.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background threads.
 */
public class ThreadPoolProxy {
    private static final ThreadPoolProxy INSTANCE = new ThreadPoolProxy();
    /**
     * Threads idle for 60 seconds are ended, so an unused pool holds none.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ThreadPoolProxy getInstance() {
        return INSTANCE;
    }

    public void executeTask(Runnable task) {
        pool.execute(task);
    }
}
