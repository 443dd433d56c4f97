/*
 * What FavoritePresenter shows: a non-empty list of kept infos, or the empty view, after a toast
 * on failure.
 */
package com.eldero.android.product.component.favorite.view;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.List;

public interface FavoriteView extends BaseView {

    void showEmptyView();

    void toastMessage(String msg);

    void showList(List<InfoBean> list);
}
