/*
 * Asks CacheManager for the cache size and to empty the cache, and passes each answer to the
 * attached view; each request's callback fills only the method its request uses.
 */
package com.eldero.android.product.appproject.navigation;

import com.eldero.android.complat.base.BasePresenter;

/** Reads and empties the app's cache for the side menu; the size is shown as soon as the menu is up. */
public class NavigationPresenter extends BasePresenter<NavigationView> {

    private final CacheManager cacheManager = new CacheManager();

    @Override
    public void attachView(NavigationView view) {
        // The view is attached first, so a size that comes back right away finds it.
        super.attachView(view);
        loadCacheSize();
    }

    public void loadCacheSize() {
        cacheManager.getCacheSize(new CacheCallback() {
            @Override
            public void onCacheSize(String cacheSize) {
                // An answer that arrives with no view attached is dropped.
                if (getView() != null) {
                    getView().showCacheSize(cacheSize);
                }
            }

            @Override
            public void onCleared() {
            }
        });
    }

    public void clearCache() {
        cacheManager.clearCache(new CacheCallback() {
            @Override
            public void onCacheSize(String cacheSize) {
            }

            @Override
            public void onCleared() {
                // Emptying does not reload the size; the view is told instead.
                if (getView() != null) {
                    getView().clearCache();
                }
            }
        });
    }
}
