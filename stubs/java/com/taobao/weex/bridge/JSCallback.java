/* Stand-in for the Weex SDK (not served by Maven Central): the page's callback handed to a module method. */
package com.taobao.weex.bridge;

public interface JSCallback {

    /** Answers the page once. */
    void invoke(Object data);

    /** Answers the page and keeps the callback for further answers. */
    void invokeAndKeepAlive(Object data);
}
