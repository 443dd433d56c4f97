/*
 * Connects the introduction view to InterviewIntroduceModel. getInterviewIntroduce subscribes to
 * the database lookup and ties the subscription to the fragment lifecycle. It then maps the
 * outcome onto the view: a found record goes to showInterviewIntroduce, a completion without a
 * record goes to showEmptyView, and a failure reported through onFail goes to showErrorView.
 */
package com.eldero.android.jlive.interviewintroduce;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.http.exception.ApiException;
import com.eldero.android.http.observer.BaseObserver;
import com.eldero.android.jlive.live.bean.LiveData;

import com.trello.rxlifecycle2.android.FragmentEvent;

public class InterviewIntroducePresenter extends BasePresenter<InterviewIntroduceContract.View, FragmentEvent> implements
        InterviewIntroduceContract.Presenter {

    private final InterviewIntroduceModel introduceModel;

    public InterviewIntroducePresenter() {
        introduceModel = new InterviewIntroduceModel();
    }

    @Override
    public void getInterviewIntroduce(String id) {
        introduceModel.querySubjectById(id)
                .compose(this.getLifecycle().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<LiveData>() {
                    // Per-subscription flag that onSuccess sets so onComplete can tell a hit from
                    // an empty result. Each call creates a fresh observer, so the flag starts
                    // false every time.
                    private boolean found;

                    @Override
                    public void onComplete() {
                        // No record for this id completes without a value and is shown as the
                        // empty state, not as an error.
                        if (!found && getView() != null) {
                            getView().showEmptyView();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (getView() != null) {
                            getView().showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(LiveData liveData) {
                        found = true;
                        if (liveData == null) {
                            if (getView() != null) {
                                getView().showEmptyView();
                            }
                        } else {
                            if (getView() != null) {
                                getView().showInterviewIntroduce(liveData);
                            }
                        }
                    }
                });

    }

}
