package com.eldero.android.complat;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import java.io.File;

/**
 * Signs that the app runs in an emulator rather than on a phone.
 */
public class AndroidSimulator {

    private AndroidSimulator() {
    }

    /** No Bluetooth adapter, or one without a name. */
    @SuppressWarnings("MissingPermission")
    public static boolean notHasBlueTooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return true;
        }
        try {
            String name = adapter.getName();
            return name == null || name.isEmpty();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Build values that emulator images carry. */
    public static boolean isFeatures() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /** Files only the emulator's system has. */
    public static boolean checkIsNotRealPhone() {
        String[] known = {"/system/bin/qemu-props", "/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so"};
        for (String path : known) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
