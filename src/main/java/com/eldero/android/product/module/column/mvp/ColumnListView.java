/*
 * Methods a column list screen implements; of them, ColumnListPresenter calls only subFailed,
 * showEmptyView and showColumnList.
 */
package com.eldero.android.product.module.column.mvp;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.data.banner.model.BannerBean;

import java.util.List;

/**
 * A screen listing the child columns of one column (the TV page's programmes).
 */
public interface ColumnListView extends BaseView {

    void refreshView();

    void showLoadState(int loadstate, int dataSize);

    void subFailed(String msg);

    void showEmptyView();

    void showBanners(List<BannerBean> lists);

    void showMoreColumnList(List<ResourceBean> lists);

    /**
     * Called after every request, with an empty list when the request failed or found nothing.
     */
    void showColumnList(List<ResourceBean> types);
}
