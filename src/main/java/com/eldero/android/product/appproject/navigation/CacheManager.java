/*
 * Measures and empties the app cache through a SettingModel created and initialised once per
 * CacheManager. Each request wraps the caller's CacheCallback in a SettingContract.Callback and
 * forwards only the one answer that request produces.
 */
package com.eldero.android.product.appproject.navigation;

import com.eldero.android.complat.UtilsInit;
import com.eldero.android.setting.SettingContract;
import com.eldero.android.setting.SettingModel;
import com.eldero.android.setting.SettingService;

/**
 * The app's cache (its internal and external cache folders): how big it is and emptying it, done
 * by the settings module's SettingModel.
 */
public class CacheManager {

    private final SettingService settingService = new SettingModel();

    public CacheManager() {
        // Initialised here with the application object from UtilsInit, so the service is ready
        // before any request is made.
        settingService.init(UtilsInit.getApp());
    }

    public void getCacheSize(CacheCallback callback) {
        // Only computeSuccess is forwarded, since this request only measures the cache;
        // clearSuccess is deliberately left empty.
        settingService.computeCacheSize(new SettingContract.Callback() {
            @Override
            public void computeSuccess(String text) {
                callback.onCacheSize(text);
            }

            @Override
            public void clearSuccess() {
            }
        });
    }

    public void clearCache(CacheCallback callback) {
        // Only clearSuccess is forwarded. The callback gets no new size, so a caller wanting to
        // show the new size must call getCacheSize again.
        settingService.clearCache(new SettingContract.Callback() {
            @Override
            public void computeSuccess(String text) {
            }

            @Override
            public void clearSuccess() {
                callback.onCleared();
            }
        });
    }
}
