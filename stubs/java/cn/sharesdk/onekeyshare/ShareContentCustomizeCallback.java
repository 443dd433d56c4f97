/* Stand-in for ShareSDK (mob, not served by Maven Central): keeps the share and login settings the app makes; no platform is reached, so shares, logins and user look-ups answer an error. */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
