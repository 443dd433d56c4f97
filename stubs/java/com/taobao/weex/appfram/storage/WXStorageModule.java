/* Stand-in for the Weex SDK (not served by Maven Central): the "storage" module over the engine's storage adapter. */
package com.taobao.weex.appfram.storage;

import android.text.TextUtils;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;

/**
 * Offers pages no setItemPersistent method, unlike the library's storage module, which has it
 * beside setItem.
 */
public class WXStorageModule extends WXModule implements Destroyable {

    private IWXStorageAdapter adapter() {
        return WXSDKEngine.getIWXStorageAdapter();
    }

    private static IWXStorageAdapter.OnResultReceivedListener answer(final JSCallback callback) {
        return data -> {
            if (callback != null) {
                callback.invoke(data);
            }
        };
    }

    @JSMethod(uiThread = false)
    public void setItem(String key, String value, JSCallback callback) {
        if (TextUtils.isEmpty(key) || value == null) {
            StorageResultHandler.handleInvalidParam(callback);
            return;
        }
        IWXStorageAdapter adapter = adapter();
        if (adapter == null) {
            StorageResultHandler.handleNoHandlerError(callback);
            return;
        }
        adapter.setItem(key, value, answer(callback));
    }

    @JSMethod(uiThread = false)
    public void getItem(String key, JSCallback callback) {
        if (TextUtils.isEmpty(key)) {
            StorageResultHandler.handleInvalidParam(callback);
            return;
        }
        IWXStorageAdapter adapter = adapter();
        if (adapter == null) {
            StorageResultHandler.handleNoHandlerError(callback);
            return;
        }
        adapter.getItem(key, answer(callback));
    }

    @JSMethod(uiThread = false)
    public void removeItem(String key, JSCallback callback) {
        if (TextUtils.isEmpty(key)) {
            StorageResultHandler.handleInvalidParam(callback);
            return;
        }
        IWXStorageAdapter adapter = adapter();
        if (adapter == null) {
            StorageResultHandler.handleNoHandlerError(callback);
            return;
        }
        adapter.removeItem(key, answer(callback));
    }

    @JSMethod(uiThread = false)
    public void length(JSCallback callback) {
        IWXStorageAdapter adapter = adapter();
        if (adapter == null) {
            StorageResultHandler.handleNoHandlerError(callback);
            return;
        }
        adapter.length(answer(callback));
    }

    @JSMethod(uiThread = false)
    public void getAllKeys(JSCallback callback) {
        IWXStorageAdapter adapter = adapter();
        if (adapter == null) {
            StorageResultHandler.handleNoHandlerError(callback);
            return;
        }
        adapter.getAllKeys(answer(callback));
    }

    @Override
    public void destroy() {
        IWXStorageAdapter adapter = adapter();
        if (adapter != null) {
            adapter.close();
        }
    }
}
