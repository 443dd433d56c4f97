/*
 * May be called once with kept channels (refresh false) and again with the server's (refresh
 * true). showEmptyView comes only after a failed request.
 */
package com.eldero.android.product.component.channel;

import com.eldero.android.complat.base.BaseView;

import java.util.List;

/** The home centre's tabs: one a channel, HomeCenterPresenter drives it. */
public interface HomeCenterView extends BaseView {

    /** The channels to show as tabs; refresh tells that they come from the server. */
    void showChannels(List<ChannelBean> beans, boolean refresh);

    void showEmptyView();

    void toastMessage(String message);
}
