/*
 * Gets the three short-video services from ARouter by interface type and checks them against the
 * backend's data. It covers paging of the video list and the failure for an unknown video. It also
 * covers the comment flow: an add without a token fails, an add with one succeeds, and the new
 * comment then appears in the list. Results become strings in a list that JsmcScreens.waitUntil
 * polls. The comment test runs its calls strictly in sequence, and the list request is made only
 * after the add has succeeded.
 */
package com.eldero.android.jsmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.callback.RequestCallBackNew;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.service.VideoCommentService;
import com.eldero.android.jsmc.service.VideoDetailService;
import com.eldero.android.jsmc.service.VideoListService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-video providers as other modules reach them (ARouter by service type): VideoListModel,
 * VideoDetailModel and VideoCommentModel, with their success rules and error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class JsmcProvidersTest {

    /** What a callback received: "ok:" and the value, or "fail:" and the message. */
    private static <T> RequestCallBack<T> into(List<String> out) {
        return new RequestCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                out.add("ok:" + data);
            }

            @Override
            public void onFail(int code, String message) {
                // Only the message is kept; tests compare failures by their text.
                out.add("fail:" + message);
            }
        };
    }

    @Test
    public void theListProviderPagesTheVideos() {
        VideoListService service = ARouter.getInstance().navigation(VideoListService.class);
        List<String> out = new ArrayList<>();
        // Both int arguments are 2: with three videos in total, page two of size two holds only
        // the third video.
        service.requestVideoList("", "2", 2, 2, "", new RequestCallBackNew<List<VideoListBean>>() {
            @Override
            public void onSuccess(int total, List<VideoListBean> data) {
                // Total, first content id and size are joined, so "[3:v-1003:1]" reads as total 3,
                // first id v-1003 and one item.
                out.add(total + ":" + data.get(0).getContentId() + ":" + data.size());
            }

            @Override
            public void onFail(int code, String message) {
                out.add("fail:" + message);
            }
        });
        JsmcScreens.waitUntil(() -> !out.isEmpty());
        assertEquals("[3:v-1003:1]", out.toString());
    }

    @Test
    public void theDetailProviderReportsAnUnknownVideo() {
        VideoDetailService service = ARouter.getInstance().navigation(VideoDetailService.class);
        List<String> out = new ArrayList<>();
        // An unknown id comes back through onFail with the backend's message.
        service.requestVideoDetail("v-none", "", "", into(out));
        JsmcScreens.waitUntil(() -> !out.isEmpty());
        assertEquals("[fail:内容不存在]", out.toString());
    }

    @Test
    public void aCommentNeedsALoggedInUserAndThenJoinsTheList() {
        VideoCommentService service = ARouter.getInstance().navigation(VideoCommentService.class);
        List<String> out = new ArrayList<>();
        // The eighth argument, the token, and the user fields after it are empty, and the call
        // fails with the login-required message.
        service.requestVideoCommentAdd("v-1002", "Night market opens", "Great stalls", "1", "0", "0", "acc-city", "",
                "", "", "", "", "", "", into(out));
        JsmcScreens.waitUntil(() -> out.size() == 1);
        assertEquals("fail:请先登录", out.get(0));

        // The same call with token, user id and name filled in succeeds.
        service.requestVideoCommentAdd("v-1002", "Night market opens", "Great stalls", "1", "0", "0", "acc-city", "tk-ben",
                "u-ben", "Ben", "", "", "", "", into(out));
        JsmcScreens.waitUntil(() -> out.size() == 2);
        assertEquals("ok:评论成功", out.get(1));

        List<String> contents = new ArrayList<>();
        // The list is queried with the same account and token, only after the add has been
        // confirmed.
        service.requestCommentList("v-1002", "", "1", "acc-city", "tk-ben", 1, 10, new RequestCallBack<List<VideoCommentBean>>() {
            @Override
            public void onSuccess(List<VideoCommentBean> data) {
                for (VideoCommentBean bean : data) {
                    contents.add(bean.getCommentUserName() + ":" + bean.getContent());
                }
                // "end" marks a finished success, so the wait can tell an empty list from an
                // answer that has not come yet.
                contents.add("end");
            }

            @Override
            public void onFail(int code, String message) {
                contents.add("fail:" + message);
            }
        });
        // The wait ends on either success or failure, so a failure shows up in the assertion below
        // with the collected contents instead of as a timeout.
        JsmcScreens.waitUntil(() -> contents.contains("end") || contents.stream().anyMatch(c -> c.startsWith("fail")));
        assertTrue(contents.toString(), contents.contains("Ben:Great stalls"));
    }
}
