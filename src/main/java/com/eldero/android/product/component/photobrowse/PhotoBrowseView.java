/*
 * Callbacks ImageDownloader uses to drive the photo browser: the loaded set with its addresses,
 * the favourite button, the comment count, the empty state and toasts.
 */
package com.eldero.android.product.component.photobrowse;

import com.eldero.android.complat.base.BaseView;

import java.util.ArrayList;

public interface PhotoBrowseView extends BaseView {

    /** Collecting needs a logged-in user: opens the login page. */
    void intentLogin();

    void showPhoto(PhotoEntity photoEntity, ArrayList<String> picUrls);

    void showCollectBtn(boolean isCollected);

    void showCommentNum(String number);

    void showEmptyView();

    void toastMessage(String msg);
}
