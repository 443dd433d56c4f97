/* Stand-in for the Weex SDK (not served by Maven Central): keeps the registered modules, components and
   adapters by name; pages reach a module through WXSDKInstance.callModuleMethod. No JS engine. */
package com.taobao.weex;

import android.app.Application;
import android.text.TextUtils;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.appfram.storage.DefaultWXStorage;
import com.taobao.weex.appfram.storage.IWXStorageAdapter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKEngine {

    private static final Map<String, Class<? extends WXModule>> sModules = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends WXComponent>> sComponents = new ConcurrentHashMap<>();
    private static final Map<String, String> sCustomOptions = new HashMap<>();
    private static volatile boolean sInitialized;
    private static Application sApplication;
    private static InitConfig sConfig;
    private static IWXStorageAdapter sStorageAdapter;

    public static void addCustomOptions(String key, String value) {
        sCustomOptions.put(key, value);
    }

    public static Map<String, String> getCustomOptions() {
        return sCustomOptions;
    }

    /** Once per application: a second call for the same application is ignored. */
    public static synchronized void initialize(Application application, InitConfig config) {
        if (sInitialized && sApplication == application) {
            return;
        }
        sApplication = application;
        sConfig = config == null ? new InitConfig.Builder().build() : config;
        sStorageAdapter = null;
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (TextUtils.isEmpty(moduleName) || moduleClass == null) {
            throw new WXException("Invalid module registration: " + moduleName);
        }
        sModules.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> clazz, boolean appendTree) throws WXException {
        if (TextUtils.isEmpty(type) || clazz == null) {
            throw new WXException("Invalid component registration: " + type);
        }
        // appendTree is ignored, and only the class is stored under its type name for
        // getComponentClass.
        sComponents.put(type, clazz);
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        return moduleName == null ? null : sModules.get(moduleName);
    }

    public static Class<? extends WXComponent> getComponentClass(String type) {
        return type == null ? null : sComponents.get(type);
    }

    public static IWXHttpAdapter getIWXHttpAdapter() {
        return sConfig == null ? null : sConfig.getHttpAdapter();
    }

    public static IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return sConfig == null ? null : sConfig.getImgAdapter();
    }

    /** The configured storage, else the engine's own once it is initialized; null before. */
    public static synchronized IWXStorageAdapter getIWXStorageAdapter() {
        if (sStorageAdapter == null && sInitialized) {
            sStorageAdapter = sConfig.getStorageAdapter() != null
                    ? sConfig.getStorageAdapter() : new DefaultWXStorage(sApplication);
        }
        return sStorageAdapter;
    }
}
