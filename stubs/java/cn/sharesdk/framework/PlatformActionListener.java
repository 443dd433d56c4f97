/* Stand-in for ShareSDK (mob, not served by Maven Central): keeps the share and login settings the app makes; no platform is reached, so shares, logins and user look-ups answer an error. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
