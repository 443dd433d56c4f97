/*
 * Callbacks the home page implements for its column tabs and search box, fed by
 * HomeScrollPresenter.
 */
package com.eldero.android.product.module.home.mvp;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.List;

/** The home page's column tabs and its search box. */
public interface HomeScrollView extends BaseView {

    /** The channel's shown columns, in their order. */
    void showColumns(List<ResourceBean> list);

    /**
     * Receives "" when no hot word is kept.
     */
    void showHotWord(String hotword);

    void toastMessage(String msg);

    /** The channel has no shown column. */
    void showEmptyView();
}
