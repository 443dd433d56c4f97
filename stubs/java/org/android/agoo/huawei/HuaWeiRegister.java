/* Stand-in for a vendor push channel of the Umeng SDK (not served by Maven Central): registration is a no-op, no vendor service is reached. */
package org.android.agoo.huawei;

public class HuaWeiRegister {
    public static void register(android.app.Application application) {
    }
}
