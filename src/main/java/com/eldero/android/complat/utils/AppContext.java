/*
 * Both methods return the same Application from UtilsInit.getApp, so both throw its
 * IllegalStateException when none is found.
 */
package com.eldero.android.complat.utils;

import android.app.Application;
import android.content.Context;

import com.eldero.android.complat.UtilsInit;

/**
 * The Application as the older screens reach it.
 */
public class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        return UtilsInit.getApp();
    }

    public static Application getApp() {
        return UtilsInit.getApp();
    }
}
