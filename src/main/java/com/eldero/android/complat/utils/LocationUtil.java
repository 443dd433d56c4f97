/*
 * Renames AMapLocationUtils' start, stop and destroy calls without adding logic, and passes
 * distance requests through to the superclass.
 */
package com.eldero.android.complat.utils;

import android.os.Handler;

import com.eldero.android.complat.AMapLocationUtils;

/**
 * Location for the older weex pages, as AMapLocationUtils does it: the handler gets 456 with the
 * place or 123 when locating failed; calculateDistance measures between two points in metres.
 */
public class LocationUtil extends AMapLocationUtils {

    public LocationUtil(Handler handler) {
        super(handler);
    }

    public void start() {
        startLocation();
    }

    public void stop() {
        stopLocation();
    }

    public void destroy() {
        destroyLocation();
    }

    /**
     * The arguments go to compusedistance in the order given: the first point's latitude and
     * longitude, then the second point's.
     */
    public double calculateDistance(double latitude, double longitude, double latitude2, double longitude2) {
        return compusedistance(latitude, longitude, latitude2, longitude2);
    }
}
