/*
 * Eagerly created singleton whose fixed pool runs submitted tasks in the background. Its threads
 * stay alive, and extra tasks wait in the pool's unbounded queue.
 */
package com.eldero.android.jlive.utlis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the live module (video thumbnails) on one shared fixed pool.
 */
public final class ThreadPoolUtil {

    public static final ThreadPoolUtil INSTANCE = new ThreadPoolUtil();

    /**
     * At least two threads: 8 cores gives 8, and a single core gives 2.
     */
    private final ExecutorService fixedThreadPool =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private ThreadPoolUtil() {
    }

    public void executeFixedThreadPool(Runnable runnable) {
        fixedThreadPool.execute(runnable);
    }
}
