/*
 * Presenter for the live subject screen that sends each view request to LiveModel and pushes the
 * results back to the attached LiveContract.View. Most calls use RequestCallBack callbacks, while
 * getSubjectById subscribes to an Rx stream bound to the activity lifecycle. Every callback checks
 * getView() for null because a response can arrive after the view has detached. operateSubject
 * chains into findBaseStat when opr is 0 and the server reports success, so the statistics are
 * refreshed after that operation.
 */
package com.eldero.android.jlive.live;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.exception.ApiException;
import com.eldero.android.http.observer.BaseObserver;
import com.eldero.android.jlive.bean.JLiveLivingDataBean;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.user.UserModel;

import com.trello.rxlifecycle2.android.ActivityEvent;

public class LivePresenter extends BasePresenter<LiveContract.View, ActivityEvent> implements LiveContract.Presenter {

    /**
     * Both models are created once per presenter instance. LiveModel serves every request, and
     * UserModel is used only for the login check in sendComment.
     */
    private final LiveModel liveModel = new LiveModel();
    private final UserModel userModel = new UserModel();

    @Override
    public void findBaseStat(String subjectId) {
        liveModel.requestBaseStat(subjectId, new RequestCallBack<JLiveLivingDataBean>() {
            @Override
            public void onSuccess(JLiveLivingDataBean bean) {
                // A null body counts as no data, so the loading tip is dismissed and the empty
                // view is shown instead of passing null to showPlayStat.
                if (bean == null) {
                    if (getView() != null) {
                        getView().cancelTip();
                        getView().showEmptyView();
                    }
                    return;
                }
                if (getView() != null) {
                    getView().showPlayStat(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getView() != null) {
                    getView().cancelTip();
                    getView().toastMessage(msg);
                }
            }
        });
    }

    @Override
    public void operateSubject(String subjectId, int opr) {
        liveModel.requestOperateSubject(subjectId, opr, new RequestCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (getView() != null) {
                    getView().cancelTip();
                }
                // Only a successful operation with opr 0 triggers a refresh. For example, opr 0
                // with result true calls findBaseStat(subjectId), while any other opr just
                // dismisses the tip.
                if (result && opr == 0) {
                    findBaseStat(subjectId);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getView() != null) {
                    getView().cancelTip();
                    getView().toastMessage(msg);
                }
            }
        });
    }

    @Override
    public void getMobilePersonCount(String subjectId) {
        liveModel.requestMobilePersonCount(subjectId, new RequestCallBack<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (getView() != null) {
                    getView().showMobilePersonCount(count);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().toastMessage(message);
                }
            }
        });
    }

    @Override
    public void getSubjectById(String subjectId) {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // result is delivered to a destroyed screen.
        liveModel.querySubjectById(subjectId)
            .compose(getLifecycle().bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new BaseObserver<LiveData>() {
                @Override
                public void onSuccess(LiveData data) {
                    // Null data goes to the empty view, and any non-null LiveData goes to
                    // showLiveData.
                    if (data == null && getView() != null) {
                        getView().showEmptyView();
                    } else if (getView() != null) {
                        getView().showLiveData(data);
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    if (getView() != null) {
                        getView().showErrorView();
                    }
                }
            });
    }

    @Override
    public void sendComment(String subjectId, String replyId, String nickname, String content, String userId, int usertype) {
        // Without stored user info the comment is dropped silently: no request is made and the
        // view gets no message.
        if (userModel.getUserInfo() == null) {
            return;
        }
        liveModel.requestAddMessage(subjectId, replyId, nickname, content, userId, usertype, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                // Only usertype 1 gets the pending-review toast, and other user types get no
                // feedback on success.
                if (usertype == 1) {
                    getView().toastMessage("已发送，待审核");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                }
            }
        });
    }
}
