/* Stand-in for the DCloud uni-app SDK (not served by Maven Central): the JS side's callback that a module answers through. */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
