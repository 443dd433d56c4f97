/*
 * Supplies an id for this installation, kept in the default SPUtils file, and reads the SIM's
 * operator code from TelephonyManager.
 */
package com.eldero.android.complat;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * The device as the statistics and requests name it.
 */
public class PhoneUtils {

    private static final String KEY_UUID = "device_uuid";

    private PhoneUtils() {
    }

    /** An id of this installation, made once and kept in the settings. */
    public static String getUUID() {
        SPUtils sp = SPUtils.init();
        // The empty default also means "not made yet", so a missing or empty stored value gets a
        // fresh id. Clearing the default SPUtils file therefore gives the device a new id on the
        // next call.
        String uuid = sp.getString(KEY_UUID, "");
        if (uuid.isEmpty()) {
            // A random UUID with its hyphens removed, which leaves 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.put(KEY_UUID, uuid);
        }
        return uuid;
    }

    /** The operator code of the SIM (MCC+MNC, e.g. 46000), "" without one. */
    public static String getSimOperatorCode() {
        TelephonyManager tm = (TelephonyManager) UtilsInit.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service, or a null operator, the method returns "".
        String code = tm == null ? null : tm.getSimOperator();
        return code == null ? "" : code;
    }
}
