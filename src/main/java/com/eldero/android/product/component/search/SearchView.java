/*
 * Callbacks SearchPresenter uses to show the history rows, the search results, the empty states
 * and messages; the presenter calls each one only after checking that a view is attached.
 */
package com.eldero.android.product.component.search;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.List;

public interface SearchView extends BaseView {

    void toastMessage(String message);

    void addHistory(SearchHistoryBean bean);

    void showHistory(List<SearchHistoryBean> list);

    void showEmptyHistory();

    void showEmptyView();

    void showRefreshError();

    /** The search's results: the first resource holds the infos and the light apps found. */
    void showRefreshList(List<ResourceBean> list);
}
