/* Stand-in for the Weex SDK (not served by Maven Central): a native view of a page. The engine
   (WXSDKInstance.createComponent) makes its host view and sets its attributes: setProperty first, then
   a setter marked @WXComponentProp for the attribute's name. */
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public abstract class WXComponent<T extends View> {

    public static final int TYPE_COMMON = 0;
    public static final int TYPE_VIRTUAL = 1;

    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private final BasicComponentData mBasicComponentData;
    private final int mType;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this(instance, parent, TYPE_COMMON, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        mInstance = instance;
        mParent = parent;
        mType = type;
        mBasicComponentData = basicComponentData;
    }

    protected T initComponentHostView(@NonNull Context context) {
        return null;
    }

    public void createView() {
        if (mHost == null) {
            mHost = initComponentHostView(getContext());
        }
    }

    public T getHostView() {
        return mHost;
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public String getInstanceId() {
        return mInstance.getInstanceId();
    }

    public Context getContext() {
        return mInstance.getContext();
    }

    public WXVContainer getParent() {
        return mParent;
    }

    public int getType() {
        return mType;
    }

    public String getRef() {
        return mBasicComponentData.getRef();
    }

    public String getComponentType() {
        return mBasicComponentData.getComponentType();
    }

    public BasicComponentData getBasicComponentData() {
        return mBasicComponentData;
    }

    public Map<String, Object> getAttrs() {
        return mBasicComponentData.getAttrs();
    }

    /** The event names the page listens to on this component. */
    public Set<String> getEvents() {
        return mBasicComponentData.getEvents();
    }

    /** Returns true when the attribute is taken. */
    protected boolean setProperty(String key, Object param) {
        // Always false in this stub, so every attribute goes on to its @WXComponentProp setter.
        // Weex's own setProperty handles common attributes such as disabled and opacity itself and
        // returns true for them.
        return false;
    }

    public void updateAttrs(Map<String, Object> attrs) {
        if (attrs == null) {
            return;
        }
        mBasicComponentData.addAttr(attrs);
        for (Map.Entry<String, Object> entry : attrs.entrySet()) {
            if (!setProperty(entry.getKey(), entry.getValue())) {
                invokePropSetter(entry.getKey(), entry.getValue());
            }
        }
    }

    private void invokePropSetter(String key, Object value) {
        for (Class<?> clazz = getClass(); clazz != null && clazz != WXComponent.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                WXComponentProp prop = method.getAnnotation(WXComponentProp.class);
                if (prop == null || !prop.name().equals(key) || method.getParameterTypes().length != 1) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(this, TypeUtils.cast(value, method.getGenericParameterTypes()[0], ParserConfig.getGlobalInstance()));
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }

    /** Sends an event of this component to the page. */
    public void fireEvent(String type, Map<String, Object> params) {
        mInstance.fireEvent(getRef(), type, params, null);
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    public void onActivityDestroy() {
    }

    public void destroy() {
    }
}
