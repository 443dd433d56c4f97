/*
 * Callbacks for a message list screen: a toast, the empty state, a refreshed or appended page of
 * InfoBean items, and each kind of load's failure.
 */
package com.eldero.android.product.component.message;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.List;

public interface MessageView extends BaseView {

    void toastMessage(String str);

    void showEmptyView();

    void showRefreshList(List<InfoBean> infoList);

    void showMoreInfoList(List<InfoBean> infoList);

    void showRefreshError();

    void showMoreError();
}
