/* Stand-in for the Weex SDK (not served by Maven Central): the engine's storage, kept in SharedPreferences
   (persistent items are kept the same way). */
package com.taobao.weex.appfram.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class DefaultWXStorage implements IWXStorageAdapter {

    private final SharedPreferences mPreferences;

    public DefaultWXStorage(Context context) {
        mPreferences = context.getSharedPreferences("weex_storage", Context.MODE_PRIVATE);
    }

    @Override
    public void setItem(String key, String value, OnResultReceivedListener listener) {
        // Each call here runs and answers synchronously on the caller's thread, unlike the
        // library's storage, which does its work on a background executor.
        boolean ok = mPreferences.edit().putString(key, value).commit();
        if (listener != null) {
            listener.onReceived(StorageResultHandler.setItemResult(ok));
        }
    }

    @Override
    public void getItem(String key, OnResultReceivedListener listener) {
        if (listener != null) {
            listener.onReceived(StorageResultHandler.getItemResult(mPreferences.getString(key, null)));
        }
    }

    @Override
    public void removeItem(String key, OnResultReceivedListener listener) {
        boolean ok = mPreferences.edit().remove(key).commit();
        if (listener != null) {
            listener.onReceived(StorageResultHandler.removeItemResult(ok));
        }
    }

    @Override
    public void length(OnResultReceivedListener listener) {
        if (listener != null) {
            listener.onReceived(StorageResultHandler.getLengthResult(mPreferences.getAll().size()));
        }
    }

    @Override
    public void getAllKeys(OnResultReceivedListener listener) {
        if (listener != null) {
            listener.onReceived(StorageResultHandler.getAllkeysResult(new ArrayList<>(mPreferences.getAll().keySet())));
        }
    }

    @Override
    public void setItemPersistent(String key, String value, OnResultReceivedListener listener) {
        setItem(key, value, listener);
    }

    /**
     * Does nothing here; the library's storage closes its database.
     */
    @Override
    public void close() {
    }
}
