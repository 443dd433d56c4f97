/* Stand-in for the Umeng analytics SDK (not served by Maven Central): the app's calls only; it keeps the page collection mode and sends nothing. */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }
}
