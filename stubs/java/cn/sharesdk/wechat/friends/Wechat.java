/* Stand-in for ShareSDK (mob, not served by Maven Central): keeps the share and login settings the app makes; no platform is reached, so shares, logins and user look-ups answer an error. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
