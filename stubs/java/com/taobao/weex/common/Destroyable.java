/* Stand-in for the Weex SDK (not served by Maven Central): a module told when its page goes away. */
package com.taobao.weex.common;

public interface Destroyable {
    void destroy();
}
