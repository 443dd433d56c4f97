package com.eldero.android.product.rgapp;

import android.util.Log;

public class CrashManager implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    private static CrashManager instance;
    private volatile Thread.UncaughtExceptionHandler previousHandler;

    private CrashManager() {
    }

    /**
     * Lazily creates the one shared handler; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static CrashManager getInstance() {
        if (instance == null) {
            synchronized (CrashManager.class) {
                if (instance == null) {
                    instance = new CrashManager();
                }
            }
        }
        return instance;
    }

    public void setCrashExceptionHandler() {
        // Replaces the process-wide default handler used by threads that have no handler of their
        // own. The handler it replaces is kept so crashes are still passed on to it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous != this) {
            previousHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CauchExceptionHandler", "Uncaught exception in thread " + t.getName(), e);
        Thread.UncaughtExceptionHandler previous = previousHandler;
        if (previous != null) {
            previous.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
}
