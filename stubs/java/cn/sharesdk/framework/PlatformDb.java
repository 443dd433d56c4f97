/* Stand-in for ShareSDK (mob, not served by Maven Central): keeps the share and login settings the app makes; no platform is reached, so shares, logins and user look-ups answer an error. */
package cn.sharesdk.framework;

/** The stored account of a platform; empty until an authorization succeeds. */
public class PlatformDb {
    /**
     * Nothing in this stub fills these fields, so every getter gives null; ShareSDK's PlatformDb
     * holds the account that an authorization stores.
     */
    private String userId;
    private String userName;
    private String userIcon;
    private String token;
    private String userGender;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getToken() {
        return token;
    }

    public void removeAccount() {
        userId = null;
        userName = null;
        userIcon = null;
        token = null;
        userGender = null;
    }
}
