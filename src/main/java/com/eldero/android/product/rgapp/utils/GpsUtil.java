/*
 * Asks the system LocationManager about two providers; a device without a location service answers
 * false.
 */
package com.eldero.android.product.rgapp.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * Whether location is switched on: satellite or network positioning enabled.
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Other providers, such as the passive one, are not checked.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
