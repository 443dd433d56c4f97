/*
 * Receives CacheManager's results: the cache size as text, or notice that clearing finished.
 */
package com.eldero.android.product.appproject.navigation;

/** What CacheManager answers: the cache's size as text, or that it was emptied. */
public interface CacheCallback {

    void onCacheSize(String cacheSize);

    void onCleared();
}
