/* Stand-in for the Weex SDK (not served by Maven Central): how a page is laid out on render. */
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE, DATA_RENDER, DATA_RENDER_BINARY, JSON_RENDER
}
