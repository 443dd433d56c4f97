/*
 * Drives the message screen: loads and pages the user's own messages and the system messages
 * through MessageService, then pushes results or error states to the view. User-message calls
 * first read the logged-in user from UserService and send the view to login when there is none;
 * system-message calls need no user. Both services arrive through ARouter injection, and each
 * method does nothing while a service it needs is still null. A successful delete reloads the
 * first user-message page.
 */
package com.eldero.android.message;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.View, FragmentEvent> implements MessageContract.Presenter {
    /**
     * Public and non-final so the generated ARouter injector can assign them.
     */
    @Autowired(name = "/user/UserModel")
    public UserService userService;
    @Autowired(name = "/message/MessageModel")
    public MessageService messageService;

    @Override
    public void getUserMsgList() {
        if (userService == null || messageService == null) return;
        UserInfoBean info = userService.getUserInfo();
        // Without a logged-in user no request is made; the view is asked to open login instead.
        if (info == null) {
            if (getView() != null) getView().intentLogin();
            return;
        }
        // Always page 1, since this is the initial load; an empty result is shown as the error
        // state rather than as an empty list.
        messageService.requestUserMsgList(info.getLoginname(), 1, new RequestCallBack<List<Message>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getView() != null) getView().showMessageError();
            }

            @Override
            public void onSuccess(List<Message> messages) {
                if (messages == null || messages.size() == 0) {
                    if (getView() != null) getView().showMessageError();
                } else {
                    if (getView() != null) getView().showMessageList(messages);
                }
            }
        });
    }

    @Override
    public void getUserMsgMore(int pageNo) {
        if (userService == null || messageService == null) return;
        UserInfoBean info = userService.getUserInfo();
        if (info == null) {
            if (getView() != null) getView().intentLogin();
            return;
        }
        messageService.requestUserMsgList(info.getLoginname(), pageNo, new RequestCallBack<List<Message>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getView() != null) getView().showMoreError();
            }

            @Override
            public void onSuccess(List<Message> messages) {
                // Unlike the first load, an empty or null page goes straight to the view, which
                // handles the end of the list.
                if (getView() != null) getView().showMessageMore(messages);
            }
        });
    }

    @Override
    public void getSystemMsgList() {
        if (messageService == null) return;
        // The first page uses an empty sendTime with type "1"; getSystemMsgMore passes the
        // caller's sendTime with type "2".
        messageService.requestSystemMsgList("", "1", new RequestCallBack<List<Message>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getView() != null) getView().showMessageError();
            }

            @Override
            public void onSuccess(List<Message> messages) {
                if (messages == null || messages.size() == 0) {
                    if (getView() != null) getView().showMessageError();
                } else {
                    if (getView() != null) getView().showMessageList(messages);
                }
            }
        });
    }

    @Override
    public void getSystemMsgMore(String sendTime) {
        if (messageService == null) return;
        messageService.requestSystemMsgList(sendTime, "2", new RequestCallBack<List<Message>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getView() != null) getView().showMoreError();
            }

            @Override
            public void onSuccess(List<Message> messages) {
                if (getView() != null) getView().showMessageMore(messages);
            }
        });
    }

    @Override
    public void deleteUserMsg(String id) {
        if (messageService == null) return;
        messageService.requestDeleteUserMsg(id, new RequestCallBack<Boolean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Shows either the transport error text or the server's "message" field, whichever
                // the model passed on.
                if (getView() != null) getView().toastMessage(errorMsg);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // Reloads from page 1, so the view's whole list is replaced rather than the single
                // item removed.
                if (aBoolean) getUserMsgList();
            }
        });
    }
}
