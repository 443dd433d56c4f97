/*
 * Pairs the list view's callbacks with the paged request method that RgSspPresenter implements.
 */
package com.eldero.android.product.rgapp.ssp.mvp;

import com.eldero.android.base.IView;

public class RgSspContract {

    public interface View extends IView {
        void showNewSsp(SspBean sspBean);   //获取最新的随手拍列表
        /**
         * Receives either the reply's status text or a fixed message from RgSspPresenter.
         */
        void showSspfailed(String msg);
    }

    public interface Presenter {
        void requestNewsspList(String pagesize, String pagenum, String uuid);
    }
}
