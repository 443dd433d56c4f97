/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): the shop account
 * a login links the user to. */
package com.youzan.androidsdk;

public class YouzanToken {

    private final String yzOpenId;
    private String cookieKey;
    private String cookieValue;

    public YouzanToken(String yzOpenId) {
        this.yzOpenId = yzOpenId;
    }

    public YouzanToken() {
        this("");
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    public String getYzOpenId() {
        return yzOpenId;
    }
}
