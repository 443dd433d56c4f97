/*
 * Connects the interaction view to UserInteractionModel: it turns view actions into model requests
 * and maps each outcome to one view call. List results go to the error, empty or list view; hide
 * and remove results call updateWebuserMsg on success, or show a toast with the failure message.
 * Every view call is preceded by a null check on getView(), so a response that arrives with no
 * view attached is dropped. Removal also needs the logged-in user from UserModel.
 */
package com.eldero.android.jlive.userinteraction;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.jlive.userinteraction.bean.UserInteraction;
import com.eldero.android.user.UserModel;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class UserInteractionPresenter extends BasePresenter<UserInteractionContract.View, FragmentEvent> implements UserInteractionContract.Presenter {

    private final UserInteractionModel interactionModel; // 数据模型实例
    private final UserModel userModel;

    public UserInteractionPresenter() {
        interactionModel = new UserInteractionModel();
        userModel = new UserModel();
    }

    @Override
    public void findWebuserMsgList(String subjectId, boolean previewPage) {
        // Preview pages request front user type 2, and normal pages type 1.
        final int frontUserType = previewPage ? 2 : 1;
        interactionModel.requestWebuserMsgList(subjectId, frontUserType, new RequestCallBack<List<UserInteraction>>() {
            @Override
            public void onFail(int i, String s) {
                if (getView() != null) {
                    getView().showErrorView();
                }
            }

            @Override
            public void onSuccess(List<UserInteraction> userInteractions) {
                // A null or empty list shows the empty view; because the model turns a refused
                // request into an empty list, that case also ends here rather than in the error
                // view.
                if (userInteractions == null || userInteractions.size() == 0) {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                    return;
                }
                if (getView() != null) {
                    getView().showWebuserMsgList(userInteractions);
                }
            }
        });
    }

    @Override
    public void hideWebuserMsg(String userId, int state) {
        // Flips the state: 0 becomes 1 and any other value becomes 0, so a state of 1 sends
        // publicstate 0.
        final int publicState = (state == 0 ? 1 : 0);
        interactionModel.requestPublicWebuserMsg(userId, publicState, new RequestCallBack<Boolean>() {
            @Override
            public void onFail(int i, String s) {
                if (getView() != null) {
                    getView().toastMessage(s);
                }
            }

            @Override
            public void onSuccess(Boolean success) {
                // A false outcome leaves the view unchanged and shows no message; only request
                // failures reach the toast.
                if (success) {
                    if (getView() != null) {
                        getView().updateWebuserMsg();
                    }
                }
            }
        });
    }

    @Override
    public void removeWebuserMsg(String messageId) {
        // Removal needs a logged-in user; without one the view is sent to login and no request is
        // made.
        UserInfoBean userInfo = userModel.getUserInfo();
        if (userInfo == null) {
            if (getView() != null) {
                getView().intentLogin();
            }
            return;
        }
        // The user's uuid is sent as the acting user id, and a true outcome refreshes the list
        // through updateWebuserMsg.
        interactionModel.requestRemoveWebuserMsg(messageId, userInfo.getUuid(), new RequestCallBack<Boolean>() {
            @Override
            public void onFail(int i, String s) {
                if (getView() != null) {
                    getView().toastMessage(s);
                }
            }

            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    if (getView() != null) {
                        getView().updateWebuserMsg();
                    }
                }
            }
        });
    }
}
