/* Stand-in for a vendor push channel of the Umeng SDK (not served by Maven Central): registration is a no-op, no vendor service is reached. */
package org.android.agoo.oppo;

public class OppoRegister {
    public static void register(android.content.Context context, String appKey, String appSecret) {
    }
}
