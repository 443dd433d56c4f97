/*
 * Callbacks SubscribePresenter calls for the class list, the two column lists and error states.
 * The outcome of each subscribe ask comes back by the item's position and the type that was sent.
 */
package com.eldero.android.product.component.subscribe;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.subscribe.bean.SubscribeClassifyBean;
import com.eldero.android.product.component.subscribe.bean.SubscribeInfoBean;

import java.util.List;

public interface SubscribeView extends BaseView {

    void showEmptyView();

    void toastMessage(String message);

    /** A load failed, or ended with nothing to show. */
    void showErrorView();

    /**
     * Receives either the server's message or a fixed fallback text.
     */
    void showErrorMessage(String message);

    void showClassList(List<SubscribeClassifyBean> data);

    /** The subscribable columns (of a class, or all). */
    void showResourceList(List<SubscribeInfoBean> data);

    /** The columns the user subscribes, pinned ones first. */
    void showMyList(List<SubscribeInfoBean> data);

    /** Subscribing (type 1) or cancelling (type 2) the column at position went through. */
    void refreshItem(int position, int type);

    /** Subscribing or cancelling the column at position failed: it keeps its state. */
    void resetItem(int position, int type);
}
