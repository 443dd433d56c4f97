/*
 * InfoListPresenter calls showInfoList with the kept first page. A refresh calls showRefreshList,
 * then showTopMessage when some infos are new and showTopBanner for banner columns. A next page
 * arrives in showMoreInfoList, and failures arrive in showRefreshError or showMoreError.
 */
package com.eldero.android.product.component.infolist;

import com.eldero.android.complat.base.BaseView;

import java.util.List;

/** A list of a column's infos: the kept first page, a fresh first page, the next page, and the banners. */
public interface InfoListView extends BaseView {

    void showInfoList(List<InfoBean> infoList);

    void showTopBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist);

    void showBottomBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist);

    void showRefreshList(List<InfoBean> infoList);

    void showMoreInfoList(List<InfoBean> infoList);

    void showRefreshError();

    void showMoreError();

    /** Tells how the refresh went, e.g. how many infos are new. */
    void showTopMessage(String str);

    void releaseVideo();
}
