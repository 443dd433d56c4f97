/*
 * Callbacks for a one-info column: the HTML content, the empty view, a cleared page and a message.
 */
package com.eldero.android.product.component.singleinfo;

import com.eldero.android.complat.base.BaseView;

public interface SingleInfoView extends BaseView {

    /** Shows the info's content (HTML). */
    void showContent(String newscontent);

    void clearContent();

    void showEmptyView();

    void toastMessage(String msg);
}
