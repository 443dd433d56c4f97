/*
 * What CollectAppPresenter shows: the kept light apps, or the empty view, after a toast when the
 * request failed.
 */
package com.eldero.android.product.component.favorite.view;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.lightapp.LightAppBean;

import java.util.List;

public interface CollectAppView extends BaseView {

    void showEmptyView();

    void toastMessage(String msg);

    void showCollectionList(List<LightAppBean> list);
}
