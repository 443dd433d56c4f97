/*
 * Gives the utilities one Application to use. init stores it; getApp returns the stored one, or
 * else asks the platform for the current Application through reflection and keeps the answer for
 * later calls.
 */
package com.eldero.android.complat;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Holds the Application for the utilities that need a context. The Application calls init first;
 * before that getApp asks the running process for its Application.
 */
public class UtilsInit {

    /**
     * Lint warns about a Context in a static field, but an Application lives as long as the
     * process, so holding it keeps no screen alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private UtilsInit() {
    }

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        if (sApplication == null) {
            try {
                // ActivityThread is a hidden platform class reached by reflection;
                // currentApplication is static, so invoke gets null as its target.
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application != null) {
                    sApplication = (Application) application;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("UtilsInit.init(Application) was not called", e);
            }
        }
        // Reached when the reflective call returned null: nothing is cached, so a later call tries
        // again.
        if (sApplication == null) {
            throw new IllegalStateException("UtilsInit.init(Application) was not called");
        }
        return sApplication;
    }
}
