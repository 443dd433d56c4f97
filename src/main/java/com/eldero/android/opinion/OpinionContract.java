/*
 * Pairs the presenter and view of the feedback screen: paging and refreshing each end in a list or
 * an error callback, and submitting feedback ends in a failure or success toast.
 */
package com.eldero.android.opinion;

import com.eldero.android.base.IView;

import java.util.List;

public class OpinionContract {

    public interface Presenter {

        void requestMore(String num);

        void requestRefresh();

        void uploadFeed(String content, String contact);
    }

    public interface View extends IView {

        void showMore(List<OpinionEntity> entities);

        void showMoreError();

        void showRefresh(List<OpinionEntity> entities);

        void showRefreshError();

        void toastFailed(String message);

        void toastSuccessed(String message);
    }
}
