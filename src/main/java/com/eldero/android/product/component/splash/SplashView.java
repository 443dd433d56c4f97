/*
 * Callbacks SplashPresenter uses: the kept local picture, the fresh splash answer, the outcome of
 * saving the picture, and messages.
 */
package com.eldero.android.product.component.splash;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.splash.SplashEntity;

public interface SplashView extends BaseView {

    void toastMessage(String msg);

    void showEmptyView();

    void downloadSuccess();

    void downloadFailed();

    /** The splash picture kept from the last start, or "" when there is none. */
    void showLocalPic(String filePath);

    void showSplash(SplashEntity splashEntity);
}
