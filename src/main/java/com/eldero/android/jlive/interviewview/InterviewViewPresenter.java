/*
 * Loads interview media for a subject through InterviewViewModel and maps the result onto the
 * view. A non-empty list is shown, a null or empty list shows the empty state, and any failure
 * shows the error state; the error code and message are not used.
 */
package com.eldero.android.jlive.interviewview;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class InterviewViewPresenter extends BasePresenter<InterviewViewContract.View, FragmentEvent> implements
        InterviewViewContract.Presenter {

    private final InterviewViewModel viewModel;

    public InterviewViewPresenter() {
        viewModel = new InterviewViewModel();
    }

    @Override
    public void findMediaData(String subjectId) {
        // The request is not bound to a lifecycle event here; each callback checks getView for
        // null before using it.
        viewModel.requestMediaData(subjectId, new RequestCallBack<List<InterviewView>>() {
            @Override
            public void onSuccess(List<InterviewView> list) {
                if (list == null || list.size() == 0) {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                } else {
                    if (getView() != null) {
                        getView().showInterviewViewList(list);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                if (getView() != null) {
                    getView().showErrorView();
                }
            }
        });
    }
}
