/*
 * Calls RgCommentModel directly, records each callback's outcome in answers, and polls with
 * waitFor until one answer has arrived. Each test calls Backend.shared() before the model sends
 * its request.
 */
package com.eldero.android.product.rgapp.article;

import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;

import com.eldero.android.backend.Backend;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.product.rgapp.article.mvp.RgCommentModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The article comment provider (/rgapp/article/RgCommentModel, RgCommentService) that the comment
 * screens' presenters call: an article's comments, and the refusal of an empty one.
 */
@RunWith(RobolectricTestRunner.class)
public class RgCommentModelTest {

    /**
     * One list per test instance: successes add their payload, or "ok" for a null one, and
     * failures add "fail:" plus the message, so both outcomes compare as plain values.
     */
    private final List<Object> answers = new ArrayList<>();

    private <T> RequestCallBack<T> collect() {
        return new RequestCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                answers.add(t == null ? "ok" : t);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                answers.add("fail:" + errorMsg);
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsAnArticlesComments() {
        Backend.shared();
        // article 1001 has two comments in the backend's shared comment data
        new RgCommentModel().requestCommentList("site-1", "1001", "", "", "1", "1", collect());
        waitFor(() -> answers.size() == 1);
        // The cast holds because a successful list request hands a List of RgCommentBean to
        // onSuccess.
        List<RgCommentBean> comments = (List<RgCommentBean>) answers.get(0);
        assertEquals(2, comments.size());
        assertEquals("c1", comments.get(0).getCommentid());
        assertEquals("Good to know, thanks.", comments.get(0).getContext());
    }

    @Test
    public void anEmptyCommentIsRefusedWithTheServersMessage() {
        Backend.shared();
        // The comment text is two spaces; the test expects the refusal to come through onFail,
        // carrying the message from the server.
        new RgCommentModel().requestComment("site-1", "rg-article-7", "", "  ", "", "李明", "1", "", "", "", null, collect());
        waitFor(() -> answers.size() == 1);
        assertEquals("fail:评论内容不能为空", answers.get(0));
    }
}
