/* Stand-in for the Weex SDK (not served by Maven Central): how a page's image is loaded. */
package com.taobao.weex.common;

public class WXImageStrategy {
    public boolean isClipping;
    public boolean isSharpen;
    public int blurRadius;
    public String placeHolder;
}
