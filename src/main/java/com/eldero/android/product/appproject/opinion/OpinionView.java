/*
 * The calls OpinionPresenter makes: a first page or its failure, a further page or its failure,
 * and the outcome of sent feedback.
 */
package com.eldero.android.product.appproject.opinion;

import com.eldero.android.complat.base.BaseView;

import java.util.List;

/** The feedback screen as its presenter sees it. */
public interface OpinionView extends BaseView {

    void showEmptyView();

    void showMore(List<OpinionBean> items);

    void showMoreError();

    void showRefresh(List<OpinionBean> items);

    void showRefreshError();

    void toastFailed(String s);

    void toastSuccessed(String s);
}
