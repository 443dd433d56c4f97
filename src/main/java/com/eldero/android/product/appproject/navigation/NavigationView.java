/*
 * The two calls its presenter makes: a size text to show, and the news of an emptied cache.
 */
package com.eldero.android.product.appproject.navigation;

import com.eldero.android.complat.base.BaseView;

/** The side menu as its presenter sees it. */
public interface NavigationView extends BaseView {

    /** The cache was emptied. */
    void clearCache();

    void showCacheSize(String size);
}
