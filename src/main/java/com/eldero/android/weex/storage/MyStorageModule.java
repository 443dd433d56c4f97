/*
 * Wraps the Weex engine's storage adapter so that the value under the key "userInfo" is stored
 * AES-encrypted as hex text, while every other key passes through unchanged. The adapter is
 * fetched lazily from the engine and cached in a field. getItem decrypts the stored "data" entry
 * before answering JS, and setItem encrypts before writing; both use BaseConfig.APPWORD as the
 * key. An empty key, a null value or a missing adapter answers the callback through
 * StorageResultHandler without touching storage.
 */
package com.eldero.android.weex.storage;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.EncryptUtils;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.appfram.storage.IWXStorageAdapter;
import com.taobao.weex.appfram.storage.StorageResultHandler;
import com.taobao.weex.appfram.storage.WXStorageModule;
import com.taobao.weex.bridge.JSCallback;

import java.util.Objects;

/**
 * 本地存储模块，userInfo 加密存储
 */
public class MyStorageModule extends WXStorageModule {

    /**
     * Cached adapter; it stays null until ability() finds one, so each later call retries the
     * engine lookup.
     */
    private IWXStorageAdapter mStorageAdapter;

    private IWXStorageAdapter ability() {
        if (mStorageAdapter != null) {
            return mStorageAdapter;
        }
        mStorageAdapter = WXSDKEngine.getIWXStorageAdapter();
        return mStorageAdapter;
    }

    @Override
    public void destroy() {
        // Goes through ability(), so destroy still closes an adapter when no read or write ran
        // before it.
        IWXStorageAdapter ability = ability();
        if (ability != null) {
            ability.close();
        }
    }

    @Override
    @JSMethod(uiThread = false)
    public void getItem(String key, @Nullable final JSCallback callback) {
        if (TextUtils.isEmpty(key)) {
            StorageResultHandler.handleInvalidParam(callback);
            return;
        }
        IWXStorageAdapter ability = ability();
        if (ability == null) {
            StorageResultHandler.handleNoHandlerError(callback);
            return;
        }
        // Runs in the adapter's result callback; decryption happens here because only the result
        // map holds the stored text.
        ability.getItem(key, result -> {
            if ("userInfo".equals(key)) {
                // A result with no "data" entry throws here through requireNonNull instead of
                // being passed on.
                String dataStr = Objects.requireNonNull(result.get("data")).toString();
                if (!"undefined".equals(dataStr)) {
                    // If decryption throws, dataStr keeps the stored hex text, so JS receives the
                    // encrypted value rather than an error.
                    try {//防止解密异常
                        dataStr = EncryptUtils.decryptHexStringAES(dataStr, BaseConfig.APPWORD, "");
                    } catch (Exception e) {
                        //表示解密失败，数据不一致
                        e.printStackTrace();
                    }
                    // Map.replace is a Java 8 default method available only from API 24, so older
                    // devices fall back to put, which also adds the entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && dataStr != null) {
                        result.replace("data", dataStr);
                    } else if (dataStr != null) {
                        result.put("data", dataStr);
                    }
                }
            }
            if (callback != null) {
                callback.invoke(result);
            }
        });
    }

    @Override
    @JSMethod(uiThread = false)
    public void setItem(String key, String value, @Nullable final JSCallback callback) {
        if (TextUtils.isEmpty(key) || value == null) {
            StorageResultHandler.handleInvalidParam(callback);
            return;
        }
        IWXStorageAdapter ability = ability();
        if (ability == null) {
            StorageResultHandler.handleNoHandlerError(callback);
            return;
        }
        // Only the exact key "userInfo" is encrypted; the hex text stored here is what getItem
        // decrypts.
        if ("userInfo".equals(key)) {
            value = EncryptUtils.encryptAES2HexString(value, BaseConfig.APPWORD, "");
        }
        ability.setItem(key, value, result -> {
            if (callback != null) {
                callback.invoke(result);
            }
        });
    }
}
