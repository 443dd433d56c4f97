/* Stand-in for a vendor push channel of the Umeng SDK (not served by Maven Central): registration is a no-op, no vendor service is reached. */
package org.android.agoo.vivo;

public class VivoRegister {
    public static void register(android.content.Context context) {
    }
}
