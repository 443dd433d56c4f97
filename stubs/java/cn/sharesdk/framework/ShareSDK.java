/* Stand-in for ShareSDK (mob, not served by Maven Central): keeps the share and login settings the app makes; no platform is reached, so shares, logins and user look-ups answer an error. */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static boolean removeCookieOnAuthorize;

    /** The platform of the given name, or null for a name that ShareSDK does not know. */
    public static synchronized Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if ("QQ".equals(name) || "SinaWeibo".equals(name) || "QZone".equals(name)) {
                // QQ, SinaWeibo and QZone come back as plain Platform objects, not as instances of
                // the QQ or SinaWeibo classes, so an instanceof check on them fails in this stub,
                // unlike in ShareSDK.
                platform = new Platform(name) { };
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    private static final Map<String, HashMap<String, Object>> DEV_INFOS = new HashMap<>();

    /** The app's keys for a platform (AppId, Enable, ...), kept as given. */
    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
        DEV_INFOS.put(name, devInfo);
    }

    public static synchronized HashMap<String, Object> getPlatformDevInfo(String name) {
        return DEV_INFOS.get(name);
    }

    public static void removeCookieOnAuthorize(boolean remove) {
        removeCookieOnAuthorize = remove;
    }
}
