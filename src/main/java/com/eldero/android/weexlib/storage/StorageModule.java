/*
 * Maps the JS storage calls onto SPUtils string storage. Each method acts on SPUtils.init() and
 * then answers through one of two success helpers: one carries data plus a message, the other only
 * a message.
 */
package com.eldero.android.weexlib.storage;

import com.eldero.android.complat.SPUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * Exposes SPUtils key-value storage to JS. Results go back only when a callback is passed.
 */
public class StorageModule extends WXModule {

    @JSMethod
    public void getAllKeys(JSCallback callback) {
        Map<String, ?> map = SPUtils.init().getAll();
        // The key set is copied into a list so JS receives the keys as an array.
        ArrayList keys = new ArrayList(map.keySet());
        success(keys, "获取成功", callback);
    }

    @JSMethod
    public void getItem(String key, JSCallback callback) {
        // A key with no stored value comes back as an empty string, not null.
        String value = SPUtils.init().getString(key, "");
        success(value, "取值成功", callback);
    }

    @JSMethod
    public void removeItem(String key, JSCallback callback) {
        // Success is reported whether or not the key existed.
        SPUtils.init().remove(key);
        success("删除成功", callback);
    }

    @JSMethod
    public void setItem(String key, String value, JSCallback callback) {
        SPUtils.init().put(key, value);
        success("保存成功", callback);
    }

    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.successWithData(data, msg));
        }
    }

    private void success(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(msg));
        }
    }
}
