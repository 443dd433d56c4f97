/*
 * InfoListPresenter calls only showCachedList, showRefreshList and showRefreshError; the other
 * methods cover the first card list, resources, later pages and the empty states.
 */
package com.eldero.android.product.component.columnwithinfo;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.List;

/** A category's card list: the kept list, a fresh one, and what a refresh brings. */
public interface InfoListView extends BaseView {

    void showCardList(List<InfoBean> cardlist);

    void showResourceList(List<ResourceBean> resourceList);

    void showRefreshList(List<InfoBean> infoBeans);

    void showMoreList(List<InfoBean> moreList);

    void showCachedList(List<InfoBean> infoBeans);

    void showMoreNoData();

    void showRefreshError();

    void showEmptyView();
}
