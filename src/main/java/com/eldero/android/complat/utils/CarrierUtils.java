/*
 * A single pass-through to PhoneUtils.getSimOperatorCode, returning its value unchanged.
 */
package com.eldero.android.complat.utils;

import com.eldero.android.complat.PhoneUtils;

/**
 * The SIM's operator as the statistics name it.
 */
public class CarrierUtils {

    private CarrierUtils() {
    }

    public static String getCarrier() {
        return PhoneUtils.getSimOperatorCode();
    }
}
