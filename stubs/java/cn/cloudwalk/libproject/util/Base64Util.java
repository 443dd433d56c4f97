/* Stand-in for the CloudWalk liveness SDK (not served by Maven Central): Base64 of the check's data. */
package cn.cloudwalk.libproject.util;

import android.util.Base64;

public class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
