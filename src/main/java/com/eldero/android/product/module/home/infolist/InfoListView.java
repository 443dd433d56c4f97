/*
 * Receives the answers of InfoListPresenter for a home page. Every method has an empty default, so
 * a page overrides only the answers it uses, and a call to one it does not override is silently
 * dropped. subFailed can come from any failed request, and showEmptyView only from a category
 * without columns. So a page that does not override showEmptyView gets no sign of an empty
 * category.
 */
package com.eldero.android.product.module.home.infolist;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.data.banner.model.BannerBean;

import java.util.List;

/**
 * A home page made of a category's columns, each with its first infos. A page shows what it uses:
 * every answer has an empty default.
 */
public interface InfoListView extends BaseView {

    /** The category's columns, each with its infos (ResourceBean.getInfoList). */
    default void showResourceList(List<ResourceBean> resourceBeans) {
    }

    /** The columns again, after a pull to refresh. */
    default void refreshResourceList(List<ResourceBean> resourceBeans) {
    }

    /** The columns as topics: a title row and the first infos of each. */
    default void showTopicList(List<ResourceBean> resourceBeans) {
    }

    /** The columns of the recommend page, each with its infos. */
    default void showResources(List<ResourceBean> resourceBeans) {
    }

    /** The apps of an app column. */
    default void showAppList(List<BannerBean> list) {
    }

    /** The number accounts, each marked followed or not. */
    default void showNumList(List<ResourceBean> list) {
    }

    /** A follow (status 1) or unfollow (status 2) of the account at position went through. */
    default void onSubscribeChanged(int position, int status) {
    }

    default void setPageInfo(int curpage, int totalpage) {
    }

    default void showBanners(List<BannerBean> bannerList) {
    }

    /** The category has no columns. */
    default void showEmptyView() {
    }

    /** The request failed, with the server's or the network's message. */
    default void subFailed(String msg) {
    }
}
