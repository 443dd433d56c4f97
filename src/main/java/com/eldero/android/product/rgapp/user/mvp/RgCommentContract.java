/*
 * Contract for the user's own comment list: the presenter requests the comments, and the view
 * shows either the resulting CommentBean list or a no-data state.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.eldero.android.base.IView;

import java.util.List;

public class RgCommentContract {
    public interface View extends IView {
        void showRefreshList(List<CommentBean> list);
        void showRefreshNoData();
    }

    public interface Presenter {
        void requestMyCommnetList(String userId, String siteId, String type);
    }
}
