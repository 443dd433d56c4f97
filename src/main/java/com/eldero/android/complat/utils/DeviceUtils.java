/*
 * Returns PhoneUtils.getUUID() under the name the older weex pages call; nothing is computed or
 * cached here.
 */
package com.eldero.android.complat.utils;

import com.eldero.android.complat.PhoneUtils;

/**
 * The device as the older weex pages name it.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /** This installation's id. */
    public static String getUuid() {
        return PhoneUtils.getUUID();
    }
}
