/* Stand-in for BindingX's Weex plugin (not served by Maven Central): BindingX binds a page's gestures and
   scrolling to animations inside the Weex JS engine, which the Weex stand-in has none of, so register() adds
   no module; it only marks the plugin as registered. */
package com.alibaba.android.bindingx.plugin.weex;

public class BindingX {

    private static volatile boolean sRegistered;

    public static void register() {
        sRegistered = true;
    }

    public static boolean isRegistered() {
        return sRegistered;
    }
}
