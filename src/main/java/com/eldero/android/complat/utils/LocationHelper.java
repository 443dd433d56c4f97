/*
 * Gives AMapLocationUtils' startLocation, stopLocation and destroyLocation shorter names and adds
 * no logic; the handler passed to the constructor goes straight to the superclass.
 */
package com.eldero.android.complat.utils;

import android.os.Handler;

import com.eldero.android.complat.AMapLocationUtils;

/**
 * Location for the older screens: the handler gets 456 with the place (province, city, ...) or
 * 123 when locating failed, as AMapLocationUtils sends them.
 */
public class LocationHelper extends AMapLocationUtils {

    public LocationHelper(Handler handler) {
        super(handler);
    }

    public void start() {
        startLocation();
    }

    public void stop() {
        stopLocation();
    }

    public void release() {
        destroyLocation();
    }
}
