/* Stand-in for the Weex SDK (not served by Maven Central): whether the device's CPU runs the engine's
   native library (built for ARM and x86). */
package com.taobao.weex.utils;

import android.os.Build;

public class WXSoInstallMgrSdk {

    public static boolean isCPUSupport() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis == null) {
            return false;
        }
        for (String abi : abis) {
            if (abi != null && (abi.startsWith("arm") || abi.startsWith("x86"))) {
                return true;
            }
        }
        return false;
    }
}
