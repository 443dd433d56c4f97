/*
 * Turns LivePlayActivity's requests into LivePlayModel calls and routes each reply back to the
 * view: room details, room state, like and viewer counts, liking, comments, start reminders and
 * the watch time. Each method starts one independent request, so replies reach the view in
 * whatever order they arrive. Methods that act for the user read the logged-in user afresh through
 * getUserId; comments and reminders stop and send the view to login without one, while the watch
 * time falls back to the device id.
 */
package com.eldero.android.jlive.liveplay;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.user.UserModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Presenter of the live play screen, over LivePlayModel. Replies can arrive after the screen is
 * gone, so every view call is guarded by getView() != null.
 */
public class LivePlayPresenter extends BasePresenter<LivePlayContract.View, ActivityEvent> implements LivePlayContract.Presenter {

    /** jliveGetCount types: 1 likes, 6 viewers on mobile. */
    private static final int COUNT_LIKE = 1;
    private static final int COUNT_MOBILE_PERSON = 6;

    /**
     * One model for the presenter's whole life; every request goes through it.
     */
    private final LivePlayModel livePlayModel = new LivePlayModel();

    /** The logged-in user's id, or "" with no user. */
    private String getUserId() {
        UserInfoBean userInfo = new UserModel().getUserInfo();
        // Read fresh on each call, so a login made after the screen opened counts at once.
        return userInfo == null || userInfo.getUuid() == null ? "" : userInfo.getUuid();
    }

    @Override
    public void getSubjectById(String subjectId) {
        // The user id goes with the request, and is empty for a guest.
        livePlayModel.requestSubjectById(subjectId, getUserId(), new RequestCallBack<LiveData>() {
            @Override
            public void onSuccess(LiveData data) {
                if (getView() != null) {
                    getView().showLiveData(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed room load replaces the screen with the error view and shows the server
                // message; the other reads fail silently.
                if (getView() != null) {
                    getView().showErrorView();
                    getView().toastMessage(msg);
                }
            }
        });
    }

    @Override
    public void getMobilePersonCount(String subjectId) {
        livePlayModel.requestMobileInfo(subjectId, COUNT_MOBILE_PERSON, new RequestCallBack<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A null count is ignored, so the viewer label keeps its last value; failures are
                // ignored too, and the timer simply asks again later.
                if (getView() != null && count != null) {
                    getView().showMobileInfo(count);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void getSubjectState(String topicId) {
        livePlayModel.requestSubjectState(topicId, new RequestCallBack<Integer>() {
            @Override
            public void onSuccess(Integer state) {
                // A null state leaves the screen on the state taken from the room data, if any.
                if (getView() != null && state != null) {
                    getView().showLiveState(state);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void getLike(String topicId) {
        livePlayModel.requestMobileInfo(topicId, COUNT_LIKE, new RequestCallBack<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (getView() != null && count != null) {
                    // false keeps the like button's selection untouched; the count is only the
                    // total to show.
                    getView().showLike(false, count);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void like(String topicId) {
        livePlayModel.requestLike(topicId, new RequestCallBack<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (getView() != null && count != null) {
                    // The reply count is the new total after this like, shown with the button
                    // selected.
                    getView().showLike(true, count);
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

    /**
     * A viewer must be logged in to comment; with no user the screen is sent to login. After the
     * server takes the message, the interaction list is refreshed. userId is the sender's title
     * when a guest answers; the add-message interface takes none.
     */
    @Override
    public void sendComment(String subjectId, String replyId, String nickname, String content, String userId, int usertype) {
        // Login is checked before any request, so a guest's message is never sent.
        if (getUserId().isEmpty()) {
            if (getView() != null) {
                getView().gotoLogin();
            }
            return;
        }
        livePlayModel.requestAddMessage(subjectId, replyId, nickname, content, usertype, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().toastMessage("发送成功，等待审核");
                    // refreshData refreshes both the viewer count and the interaction list, so the
                    // new message appears once the server lists it.
                    getView().refreshData();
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

    /**
     * isRemind is the current state: a set reminder is cancelled (opr 0), otherwise one is set
     * (opr 1). Needs a logged-in user.
     */
    @Override
    public void operateRemind(String subjectId, boolean isRemind) {
        String userId = getUserId();
        if (userId.isEmpty()) {
            if (getView() != null) {
                getView().intentLogin();
            }
            return;
        }
        // Kept for the callback so setRemind knows which way the request went: an existing
        // reminder, isRemind true, becomes opr 0.
        int opr = isRemind ? 0 : 1;
        livePlayModel.requestOperateRemind(subjectId, userId, "appCount", opr, new RequestCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (getView() != null) {
                    // A null result counts as not confirmed.
                    getView().setRemind(result != null && result, opr);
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

    /** The watch time of this visit, sent for the logged-in user or else for this device. */
    @Override
    public void sendRecordDuration(String subjectId, long duration) {
        String userId = getUserId();
        // Guests are counted by PhoneUtils.getUUID(); no reply is handled, since this runs while
        // the screen is being destroyed.
        livePlayModel.requestRecordDuration(subjectId, duration, userId.isEmpty() ? PhoneUtils.getUUID() : userId);
    }
}
