/*
 * Exercises ShortVideoPresenter through its view contract, with an attached RecordingView that
 * keeps only the video list result and the delete result. Each test builds a presenter on a fresh
 * activity, attaches the view, makes one call and waits with Idle.until for the field it expects
 * to change. The calls helper reads the recorded requests, so a test can tell that a call reached
 * the server even when the view heard nothing.
 */
package com.drabetro.client.ui.shotvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.data.model.VideoParams;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The short video presenter against the stand-in backend, with a view that records what it is told. */
@RunWith(RobolectricTestRunner.class)
public class ClientShortVideoPresenterTest {

    /**
     * Keeps the list, the count and the delete outcome and ignores every other callback;
     * isNetworkConnected always reports a connection.
     */
    static class RecordingView implements ShortVideoContract.IShortVideoView {
        List<BlogWorksEntity> videos;
        /**
         * -1 means no list result has arrived, because a real result reports a count of zero or
         * more.
         */
        int count = -1;
        /**
         * Null until deleteResult runs, so a test can tell a missing answer from a failed one.
         */
        Boolean deleted;

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public boolean isNetworkConnected() { return true; }
        @Override public void getNewsListResult(MenuNewsEntity entity) { }
        @Override public void getVideoListResult(int code, List<BlogWorksEntity> data, int count) {
            this.videos = data;
            this.count = count;
        }
        @Override public void likeResult(boolean isSuccess, TaskTip taskTip) { }
        @Override public void collectResult(boolean isSuccess, TaskTip taskTip) { }
        @Override public void followResult(int user_id, boolean isSuccess, String message) { }
        @Override public void deleteResult(boolean isSuccess) { deleted = isSuccess; }
    }

    /**
     * A search by keyword for the first page, with up to 10 works per page.
     */
    private static VideoParams search(String keyword) {
        VideoParams params = new VideoParams();
        params.dataType = DataType.BLOG_SEARCH;
        params.keyword = keyword;
        params.pageNo = 1;
        params.pageSize = 10;
        return params;
    }

    /**
     * Counts requests on an exact path whose query and body, joined as text, contain the fragment;
     * a keyword such as "rice" keeps other tests' calls out of the count.
     */
    private static long calls(String path, String content) {
        return Backend.shared().received().stream()
                .filter(request -> request.path.equals(path) && (request.query + request.body).contains(content)).count();
    }

    @Test
    public void aSearchForShortVideosShowsTheWorksFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortVideoPresenter presenter = new ShortVideoPresenter(activity);
        RecordingView view = new RecordingView();
        presenter.attachView(view);

        presenter.getVideoList(search("tea house"));
        // Waits until count leaves its -1 start value; the search should find one work, p-32.
        assertTrue(Idle.until(() -> view.count >= 0, 5000));
        assertEquals(1, view.count);
        assertEquals("p-32", view.videos.get(0).postId);
        assertEquals("The tea house reopens", view.videos.get(0).title);
    }

    @Test
    public void anAnswerAfterTheScreenLeftReachesNoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortVideoPresenter presenter = new ShortVideoPresenter(activity);
        RecordingView view = new RecordingView();
        presenter.attachView(view);

        presenter.getVideoList(search("rice cakes"));
        // Detaching just after the request is sent means the answer arrives while no view is
        // attached.
        presenter.detachView(null);
        // Confirms the request reached the server before checking that the view was left
        // untouched.
        assertTrue(Idle.until(() -> calls("/guzzle/v1/mp/search", "rice") > 0, 5000));
        // A fixed 500 ms wait gives a late answer time to arrive; if count is still -1 and videos
        // still null, the answer was dropped.
        Idle.until(() -> false, 500);
        assertEquals(-1, view.count);
        assertNull(view.videos);
    }

    @Test
    public void deletingAWorkTheServerDoesNotHoldFailsWithItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortVideoPresenter presenter = new ShortVideoPresenter(activity);
        RecordingView view = new RecordingView();
        presenter.attachView(view);

        // An id the server does not hold, so the presenter must report false to the view and show
        // the server's message as a toast.
        presenter.delete("p-no-such-work");
        assertTrue(Idle.until(() -> view.deleted != null, 5000));
        assertFalse(view.deleted);
        assertEquals("no such work", ShadowToast.getTextOfLatestToast());
        // The id is used by no other test in this class, so a count of one covers this call alone.
        assertEquals(1, calls("/guzzle/v1/mp/post/delete", "p-no-such-work"));
    }
}
