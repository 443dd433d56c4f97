/* Stand-in for ShareSDK (mob, not served by Maven Central): keeps the share and login settings the app makes; no platform is reached, so shares, logins and user look-ups answer an error. */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * This is never true in this stub, because nothing here sets the token; ShareSDK's isAuthValid
     * turns true once an authorization has been stored.
     */
    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    /** Whether the platform's app is on the device; no platform's app is reached here, so it never is. */
    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        if (callback != null) {
            callback.onCallback(false);
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    /**
     * The listener hears at once, on the calling thread and before authorize, showUser or share
     * returns, whereas ShareSDK calls it later from a thread of its own; with no listener set,
     * nothing is reported.
     */
    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new UnsupportedOperationException(name + " is not available"));
        }
    }

    /** What one share sends to a platform. */
    public static class ShareParams extends HashMap<String, Object> {

        public void setShareType(int shareType) {
            put("shareType", shareType);
        }

        public int getShareType() {
            Object type = get("shareType");
            return type instanceof Integer ? (Integer) type : 0;
        }

        public void setTitle(String title) {
            put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            put("text", text);
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            put("imagePath", imagePath);
        }

        public String getImagePath() {
            return (String) get("imagePath");
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            put("imageData", imageData);
        }

        public android.graphics.Bitmap getImageData() {
            return (android.graphics.Bitmap) get("imageData");
        }
    }
}
