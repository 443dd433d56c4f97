/* Stand-in for the Weex SDK (not served by Maven Central): the live page instances by id. */
package com.taobao.weex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKManager {

    private static final WXSDKManager sInstance = new WXSDKManager();

    private final Map<String, WXSDKInstance> mInstances = new ConcurrentHashMap<>();

    public static WXSDKManager getInstance() {
        return sInstance;
    }

    void addInstance(WXSDKInstance instance) {
        mInstances.put(instance.getInstanceId(), instance);
    }

    void removeInstance(WXSDKInstance instance) {
        mInstances.remove(instance.getInstanceId());
    }

    public WXSDKInstance getSDKInstance(String instanceId) {
        return instanceId == null ? null : mInstances.get(instanceId);
    }

    /** Sends a component's event to its page. */
    public void fireEvent(String instanceId, String ref, String type, Map<String, Object> params, Map<String, Object> domChanges) {
        WXSDKInstance instance = getSDKInstance(instanceId);
        if (instance != null) {
            // Here the event only lands in the instance's event list; the library's manager sends
            // it over the JS bridge to the page.
            instance.fireEvent(ref, type, params, domChanges);
        }
    }
}
