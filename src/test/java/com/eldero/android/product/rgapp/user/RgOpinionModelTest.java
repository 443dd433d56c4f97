/*
 * Calls the feedback model directly against the backend and records every callback result in one
 * shared list, in order. Each step waits for the list to grow by one before reading the newest
 * entry. The tests cover listing with a reply, sending feedback and seeing it listed, and refusing
 * blank feedback.
 */
package com.eldero.android.product.rgapp.user;

import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;

import com.eldero.android.backend.Backend;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.product.rgapp.user.mvp.RgOpinionEntity;
import com.eldero.android.product.rgapp.user.mvp.RgOpinionModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feedback provider (/rgapp/opinion/RgOpinionModel, RgOpinionService) that the feedback screen's
 * presenter calls: the device's feedback with the last official reply, and sending new feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class RgOpinionModelTest {

    /**
     * Success values are stored as given and failures as "fail:" plus the message, so an index is
     * tied to the order of calls.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * The same callback works for any result type, because it only appends to answers.
     */
    private <T> RequestCallBack<T> collect() {
        return new RequestCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                answers.add(t);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                answers.add("fail:" + errorMsg);
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsFeedbackWithItsReplyAndTakesNewFeedback() {
        Backend.shared();
        RgOpinionModel model = new RgOpinionModel();
        model.requestList("", 1, "游客", collect());
        // Callbacks arrive asynchronously, so each call is followed by a wait on the list size.
        waitFor(() -> answers.size() == 1);
        RgOpinionEntity first = ((List<RgOpinionEntity>) answers.get(0)).get(0);
        assertEquals("希望增加夜间模式", first.getContent());
        assertEquals("感谢建议，已记录", first.getReplist().get(0).getContent());

        model.requestUploadfeed("首页加载有点慢", "13800001111", "游客", collect());
        waitFor(() -> answers.size() == 2);
        // A successful send passes the server's message string to onSuccess.
        assertEquals("提交成功", answers.get(1));

        model.requestList("", 1, "游客", collect());
        waitFor(() -> answers.size() == 3);
        // After sending, the new feedback is the first item of the list.
        assertEquals("首页加载有点慢", ((List<RgOpinionEntity>) answers.get(2)).get(0).getContent());
    }

    @Test
    public void emptyFeedbackIsRefusedWithTheServersMessage() {
        Backend.shared();
        // A single space is refused as empty, and the server's message reaches onFail unchanged.
        new RgOpinionModel().requestUploadfeed(" ", "13800001111", "游客", collect());
        waitFor(() -> answers.size() == 1);
        assertEquals("fail:反馈内容不能为空", answers.get(0));
    }
}
