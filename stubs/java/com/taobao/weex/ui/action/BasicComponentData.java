/* Stand-in for the Weex SDK (not served by Maven Central): a component's ref, type, attributes and the
   events the page listens to. */
package com.taobao.weex.ui.action;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Carries no styles, unlike the library's component data, which holds them beside the attributes.
 */
public class BasicComponentData {

    private final String mRef;
    private final String mComponentType;
    private final String mParentRef;
    private final Map<String, Object> mAttrs = new LinkedHashMap<>();
    private final Set<String> mEvents = new LinkedHashSet<>();

    public BasicComponentData(String ref, String componentType, String parentRef) {
        mRef = ref;
        mComponentType = componentType;
        mParentRef = parentRef;
    }

    public String getRef() {
        return mRef;
    }

    public String getComponentType() {
        return mComponentType;
    }

    public String getParentRef() {
        return mParentRef;
    }

    public Map<String, Object> getAttrs() {
        return mAttrs;
    }

    public Set<String> getEvents() {
        return mEvents;
    }

    public void addAttr(Map<String, Object> attrs) {
        if (attrs != null) {
            mAttrs.putAll(attrs);
        }
    }

    public void addEvent(Set<String> events) {
        if (events != null) {
            mEvents.addAll(events);
        }
    }
}
