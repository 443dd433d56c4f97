/* Stand-in for the Weex SDK (not served by Maven Central): one page. It loads the bundle through the http
   adapter (or takes it as text), gives its host a root view and the render outcome, creates the page's
   modules and components by their registered names, dispatches the page's module calls
   (callModuleMethod) and forwards the host's lifecycle to them. It runs no JS: the events meant for the
   page's script are kept in getPageEvents(). */
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {

    public static final String ACTION_INSTANCE_RELOAD = "INSTANCE_RELOAD";
    public static final String ACTION_DEBUG_INSTANCE_REFRESH = "DEBUG_INSTANCE_REFRESH";

    /** Error codes handed to IWXRenderListener.onException. */
    public static final String ERR_NETWORK = "wx_network_error";
    public static final String ERR_CREATE_INSTANCE = "wx_create_instance_error";

    private static final AtomicInteger sIds = new AtomicInteger();

    private final Context mContext;
    private final String mInstanceId;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WXModule> mModules = new LinkedHashMap<>();
    private final Map<String, WXComponent> mComponents = new LinkedHashMap<>();
    private final List<Map<String, Object>> mPageEvents = Collections.synchronizedList(new ArrayList<>());
    private IWXRenderListener mRenderListener;
    private NestedInstanceInterceptor mNestedInstanceInterceptor;
    private String mBundleUrl;
    private String mPageName;
    private Map<String, Object> mOptions = new HashMap<>();
    private View mRootView;
    private volatile boolean mDestroyed;

    public interface NestedInstanceInterceptor {
        void onCreateNestInstance(WXSDKInstance instance, NestedContainer container);
    }

    public WXSDKInstance(Context context) {
        mContext = context;
        mInstanceId = String.valueOf(sIds.incrementAndGet());
        WXSDKManager.getInstance().addInstance(this);
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public String getPageName() {
        return mPageName;
    }

    public Map<String, Object> getOptions() {
        return mOptions;
    }

    public View getRootView() {
        return mRootView;
    }

    public boolean isDestroy() {
        return mDestroyed;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        mNestedInstanceInterceptor = interceptor;
    }

    public NestedInstanceInterceptor getNestedInstanceInterceptor() {
        return mNestedInstanceInterceptor;
    }

    /** Loads the page's bundle from url through the engine's http adapter, then renders it. */
    public void renderByUrl(final String pageName, final String url, Map<String, Object> options,
                            final String jsonInitData, final WXRenderStrategy flag) {
        mBundleUrl = url;
        final Map<String, Object> renderOptions = options == null ? new HashMap<>() : options;
        IWXHttpAdapter adapter = WXSDKEngine.getIWXHttpAdapter();
        if (adapter == null || TextUtils.isEmpty(url)) {
            reportException(ERR_NETWORK, adapter == null ? "no http adapter" : "empty bundle url");
            return;
        }
        WXRequest request = new WXRequest();
        request.url = url;
        request.method = "GET";
        request.instanceId = mInstanceId;
        request.paramMap = new HashMap<>();
        adapter.sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
            @Override
            public void onHttpStart() {
            }

            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
            }

            @Override
            public void onHttpUploadProgress(int uploadProgress) {
            }

            @Override
            public void onHttpResponseProgress(int loadedLength) {
            }

            @Override
            public void onHttpFinish(WXResponse response) {
                if (response != null && "200".equals(response.statusCode) && response.originalData != null) {
                    render(pageName, new String(response.originalData, StandardCharsets.UTF_8), renderOptions, jsonInitData, flag);
                } else {
                    reportException(ERR_NETWORK, response == null ? "no response" : response.errorMsg);
                }
            }
        });
    }

    /** Renders a bundle given as text: the host gets the page's root view, then the outcome. */
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        mPageName = pageName;
        if (options != null) {
            mOptions = options;
        }
        if (TextUtils.isEmpty(template)) {
            reportException(ERR_CREATE_INSTANCE, "template is empty");
            return;
        }
        // The template is never executed here, and jsonInitData and flag are ignored: the host
        // always gets an empty FrameLayout tagged with the bundle url, then success. The library
        // instead runs the bundle in its JS engine and builds the page's view tree from it.
        mMainHandler.post(() -> {
            if (mDestroyed) {
                return;
            }
            FrameLayout root = new FrameLayout(mContext);
            root.setTag(mBundleUrl);
            mRootView = root;
            if (mRenderListener != null) {
                mRenderListener.onViewCreated(this, root);
                // Width and height are always 0 here, since the FrameLayout was just created and
                // has not been laid out.
                mRenderListener.onRenderSuccess(this, root.getWidth(), root.getHeight());
            }
        });
    }

    private void reportException(String errCode, String msg) {
        mMainHandler.post(() -> {
            if (!mDestroyed && mRenderListener != null) {
                mRenderListener.onException(this, errCode, msg);
            }
        });
    }

    /** A page's address of the given type (image, web, link, ...) made absolute against the page's bundle url. */
    public Uri rewriteUri(Uri uri, String type) {
        if (uri == null || uri.isAbsolute() || TextUtils.isEmpty(mBundleUrl)) {
            return uri;
        }
        // type is ignored here and the address is resolved straight against the bundle url with
        // java.net.URI, unlike the library, which hands the rewrite to its registered URI adapter.
        return Uri.parse(java.net.URI.create(mBundleUrl).resolve(uri.toString()).toString());
    }

    /** The module registered under moduleName for this page, created on first use. */
    public synchronized WXModule getModule(String moduleName) {
        WXModule module = mModules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> clazz = WXSDKEngine.getModuleClass(moduleName);
            if (clazz == null) {
                throw new IllegalArgumentException("module not registered: " + moduleName);
            }
            try {
                Constructor<? extends WXModule> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                module = constructor.newInstance();
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            module.mWXSDKInstance = this;
            module.setModuleName(moduleName);
            mModules.put(moduleName, module);
        }
        return module;
    }

    /**
     * A page's call of module.method(args...). Arguments come as the page sends them (JSON values)
     * and are converted to the method's parameter types; a JSCallback parameter takes the JSCallback
     * given at its place. A method marked uiThread runs on the main thread.
     */
    public Object callModuleMethod(String moduleName, String methodName, List<Object> args) {
        final WXModule module = getModule(moduleName);
        final Method method = findMethod(module.getClass(), methodName);
        if (method == null) {
            throw new IllegalArgumentException("method not found: " + moduleName + "." + methodName);
        }
        Type[] types = method.getGenericParameterTypes();
        Class<?>[] classes = method.getParameterTypes();
        final Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = args != null && i < args.size() ? args.get(i) : null;
            values[i] = convert(arg, classes[i], types[i]);
        }
        if (method.getAnnotation(JSMethod.class).uiThread() && Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> invoke(module, method, values));
            return null;
        }
        return invoke(module, method, values);
    }

    private static Method findMethod(Class<?> clazz, String methodName) {
        for (Method method : clazz.getMethods()) {
            JSMethod annotation = method.getAnnotation(JSMethod.class);
            if (annotation == null) {
                continue;
            }
            String name = JSMethod.NOT_SET.equals(annotation.alias()) ? method.getName() : annotation.alias();
            if (name.equals(methodName)) {
                return method;
            }
        }
        return null;
    }

    private static Object convert(Object arg, Class<?> clazz, Type type) {
        // Only an actual JSCallback object passes here, and anything else at that place becomes
        // null, whereas the library wraps the callback id a page sends into a JSCallback.
        if (clazz == JSCallback.class) {
            return arg instanceof JSCallback ? arg : null;
        }
        if (arg == null) {
            if (clazz == boolean.class) {
                return false;
            }
            return clazz.isPrimitive() ? TypeUtils.cast(0, clazz, ParserConfig.getGlobalInstance()) : null;
        }
        if (clazz.isInstance(arg)) {
            return arg;
        }
        if (clazz == String.class) {
            return arg instanceof CharSequence ? arg.toString() : JSON.toJSONString(arg);
        }
        String text = arg instanceof String ? (String) arg : JSON.toJSONString(arg);
        try {
            if (clazz == org.json.JSONObject.class) {
                return new org.json.JSONObject(text);
            }
            if (clazz == org.json.JSONArray.class) {
                return new org.json.JSONArray(text);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("not " + clazz.getSimpleName() + ": " + text, e);
        }
        return TypeUtils.cast(arg, type, ParserConfig.getGlobalInstance());
    }

    private static Object invoke(WXModule module, Method method, Object[] values) {
        try {
            return method.invoke(module, values);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Creates the component registered under data's type, with its view and its attributes set. */
    public WXComponent createComponent(WXVContainer parent, BasicComponentData data) {
        Class<? extends WXComponent> clazz = WXSDKEngine.getComponentClass(data.getComponentType());
        if (clazz == null) {
            throw new IllegalArgumentException("component not registered: " + data.getComponentType());
        }
        WXComponent component;
        try {
            component = clazz.getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                    .newInstance(this, parent, data);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        component.createView();
        component.updateAttrs(data.getAttrs());
        if (parent != null) {
            parent.addChild(component);
        }
        mComponents.put(data.getRef(), component);
        return component;
    }

    public WXComponent getComponent(String ref) {
        return mComponents.get(ref);
    }

    /** An event of a component for the page's script. */
    public void fireEvent(String elementRef, String type, Map<String, Object> data, Map<String, Object> domChanges) {
        Map<String, Object> event = new HashMap<>();
        event.put("ref", elementRef);
        event.put("type", type);
        event.put("data", data);
        event.put("domChanges", domChanges);
        mPageEvents.add(event);
    }

    public void fireEvent(String elementRef, String type, Map<String, Object> data) {
        fireEvent(elementRef, type, data, null);
    }

    /** A global event (globalEvent.addEventListener in the page). */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        fireEvent(null, eventName, params, null);
    }

    /** The events sent to the page, oldest first (no script runs here to take them). */
    public List<Map<String, Object>> getPageEvents() {
        return new ArrayList<>(mPageEvents);
    }

    private synchronized List<WXModule> modules() {
        return new ArrayList<>(mModules.values());
    }

    public void onActivityCreate() {
        for (WXModule module : modules()) {
            module.onActivityCreate();
        }
    }

    public void onActivityStart() {
        for (WXModule module : modules()) {
            module.onActivityStart();
        }
    }

    public void onActivityResume() {
        for (WXModule module : modules()) {
            module.onActivityResume();
        }
    }

    public void onActivityPause() {
        for (WXModule module : modules()) {
            module.onActivityPause();
        }
    }

    public void onActivityStop() {
        for (WXModule module : modules()) {
            module.onActivityStop();
        }
    }

    public void onActivityDestroy() {
        for (WXModule module : modules()) {
            module.onActivityDestroy();
        }
        for (WXComponent component : new ArrayList<>(mComponents.values())) {
            component.onActivityDestroy();
        }
        destroy();
    }

    public boolean onBackPressed() {
        for (WXModule module : modules()) {
            if (module.onActivityBack()) {
                return true;
            }
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : modules()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (WXModule module : modules()) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        for (WXModule module : modules()) {
            if (module instanceof Destroyable) {
                ((Destroyable) module).destroy();
            }
        }
        for (WXComponent component : new ArrayList<>(mComponents.values())) {
            component.destroy();
        }
        synchronized (this) {
            mModules.clear();
        }
        mComponents.clear();
        mRenderListener = null;
        WXSDKManager.getInstance().removeInstance(this);
    }
}
