/*
 * Defines the feedback screen's view and presenter. A refresh loads the first page, requestMore
 * loads further pages from a sendtime value, and uploadFeed submits new feedback, with outcomes
 * returned as lists, error signals or toast messages.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.eldero.android.base.IView;

import java.util.List;

public class RgOpinionContract {
    public interface View extends IView {
        void showRefresh(List<RgOpinionEntity> homeData);

        void showRefreshError();

        void showMore(List<RgOpinionEntity> homeData);

        void showMoreError();

        void toastSuccessed(String msg);

        void toastFailed(String msg);
    }

    public interface Presenter {
        void requestRefresh();

        void requestMore(String sendtime);

        void uploadFeed(String content, String contact);
    }
}
