/*
 * Calls the like service obtained from its route and waits on each asynchronous answer through
 * Answer, which records either the success value or "fail:" plus the message. Before any call, it
 * clears earlier likes under the article's key and adds one comment for the article, so the counts
 * are known. The sequence is: the first like succeeds, the counts show one like, one comment and
 * liked, a second like is refused, and a like for an id with no comment is refused.
 */
package com.eldero.android.praise;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.bean.PariseNumBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.product.Idle;
import com.eldero.android.service.PariseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Likes through the route the presenters are given: counted once a user, refused after that. */
@RunWith(RobolectricTestRunner.class)
public class PariseModelTest {

    /** What a call answered: the value, or "fail:" and the message. */
    private static final class Answer<T> extends RequestCallBack<T> {
        /**
         * Every answer is appended, but await only returns the first one.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void onSuccess(T value) {
            got.add(value);
        }

        @Override
        public void onFail(int code, String message) {
            got.add("fail:" + message);
        }

        Object await() {
            // Waits up to 10 s; if nothing has arrived by then, got.get(0) throws
            // IndexOutOfBoundsException.
            Idle.until(() -> !got.isEmpty(), 10000);
            return got.get(0);
        }
    }

    @Test
    public void anArticleIsLikedOnceByAUserAndItsCountsAnswered() {
        // Backend.shared() outlives a single test, so a like left under this key is removed;
        // otherwise the first like would already be refused.
        Backend.shared().data("praise").getJSONObject("likes").remove("1/pm21-a");
        Backend.shared().data("component").getJSONArray("comments").add(new JSONObject(true)
                .fluentPut("titleid", "pm21-a").fluentPut("commentid", "pm21-c1").fluentPut("goodnum", "0"));
        PariseService service = (PariseService) ARouter.getInstance().build("/praise/PariseModel").navigation();

        Answer<String> like = new Answer<>();
        service.requestParise("101", "pm21-a", "r-21", 1, like);
        assertEquals("点赞成功", like.await());

        Answer<PariseNumBean> nums = new Answer<>();
        service.requestNums("101", "pm21-a", "r-21", 1, nums);
        // await() returns Object, so the bean has to be cast back.
        PariseNumBean bean = (PariseNumBean) nums.await();
        assertEquals("1", bean.getParisenum());
        assertEquals("1", bean.getCommentnum());
        assertEquals("true", bean.getIsparise());

        Answer<String> again = new Answer<>();
        // The same user and article as the first like, so the service refuses it.
        service.requestParise("101", "pm21-a", "r-21", 1, again);
        assertEquals("fail:已经点过赞了", again.await());

        Answer<String> noComment = new Answer<>();
        // Type 3 with a title id that no stored comment has.
        service.requestParise("101", "pm21-none", "", 3, noComment);
        assertEquals("fail:评论不存在", noComment.await());
    }
}
