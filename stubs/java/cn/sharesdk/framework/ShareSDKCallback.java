/* Stand-in for ShareSDK (mob, not served by Maven Central): keeps the share and login settings the app makes; no platform is reached, so shares, logins and user look-ups answer an error. */
package cn.sharesdk.framework;

/** An answer of the SDK that comes later. */
public interface ShareSDKCallback<T> {
    void onCallback(T t);
}
