/*
 * Drives MessageActivity and MessagePresenter against the shared Backend, whose answers arrive on
 * the main thread, so every check first waits through Screens.waitFor. Two tests run the real
 * screen and read its ListView, and two attach the Recorder view to a bare presenter and read what
 * it was handed. The tests form one chain. A visit stores the page that a later presenter shows at
 * once. The reply to a paging request carries the send time that the scroll test expects as the
 * next request's sendtime.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.message.MessageActivity;
import com.eldero.android.product.component.message.MessagePresenter;
import com.eldero.android.product.component.message.MessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The message centre: the pushed messages from the server, the next page, the kept page and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreenTest {

    @Test
    public void showsThePushedMessagesAndOpensOne() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.infolist);
        // The adapter also counts the refresh header and any footer rows, so they are subtracted.
        // The condition holds only when the message rows number exactly 3; with one header that
        // means an adapter count of four plus footers.
        Screens.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3);
        // Lays the rows out as child views, which both Screens.texts and performItemClick need.
        // Before this the list has data but no row views to read or click.
        shadowOf(list).populateItems();

        List<String> shown = Screens.texts(list);
        assertTrue(shown.toString(), shown.contains("Road works on the river bridge"));
        assertTrue(shown.toString(), shown.contains("Water company"));

        // rows count from 1 under the refresh header; the third message is a web link (type "5")
        shadowOf(list).performItemClick(3);
        // Pops the intent that the row click started; a null here would mean the tapped row opened
        // nothing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldero.android.product.component.article.ArticleWebviewActivity", started.getComponent().getClassName());
        assertEquals("https://app.county-news.example/msg/303", started.getStringExtra("URL"));
    }

    @Test
    public void theNextPageHoldsTheMessagesSentBeforeTheLastOneShown() {
        Recorder view = new Recorder();
        MessagePresenter presenter = new MessagePresenter();
        presenter.attachView(view);

        // The argument is the send time of the last message shown, and the backend answers with
        // the messages sent before it.
        presenter.requestMore("1765620000000");
        Screens.waitFor(() -> view.more != null);

        assertEquals(1, view.more.size());
        assertEquals("Water cut in the old town", view.more.get(0).getSummary());
        // The attachment of the returned message is the same value the scroll test expects as the
        // next request's sendtime.
        assertEquals("1765528200000", view.more.get(0).getAttachment());
    }

    @Test
    public void aSecondVisitShowsTheKeptPageBeforeTheServerAnswers() {
        ActivityController<MessageActivity> first = Robolectric.buildActivity(MessageActivity.class).setup();
        ListView firstList = first.get().findViewById(R.id.infolist);
        Screens.waitFor(() -> firstList.getAdapter().getCount() > 2);
        // Tearing the first screen down leaves only what it stored on the device, so the presenter
        // below can draw on nothing else.
        first.pause().stop().destroy();

        Recorder view = new Recorder();
        MessagePresenter presenter = new MessagePresenter();
        presenter.attachView(view);
        // No wait follows, so the kept page must reach showRefreshList before queryInfoList
        // returns. The server's answer can arrive only once the main looper is idled.
        presenter.queryInfoList();

        assertEquals(3, view.refreshed.size());
        assertEquals("Library opens on Sundays", view.refreshed.get(1).getSummary());
    }

    @Test
    public void reachingTheEndOfTheListAsksForTheNextPage() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.infolist);
        Screens.waitFor(() -> list.getAdapter().getCount() > 2);
        shadowOf(list).populateItems();
        // Requests already received are counted so that the check below skips them and sees only
        // the request caused by the scroll.
        int before = com.eldero.android.backend.Backend.shared().received().size();

        // the user's fling ends with the last row in view
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        // Matches a pushinfolist request of type "2" whose sendtime is the value the paging test
        // gets back as an attachment, so the scroll asked for the page after the loaded one.
        Screens.waitFor(() -> com.eldero.android.backend.Backend.shared().received().stream().skip(before)
                .anyMatch(r -> "pushinfolist".equals(r.interfaceId) && "2".equals(r.param("type"))
                        && "1765528200000".equals(r.param("sendtime"))));
    }

    /**
     * Keeps what the presenter hands to the view. refreshed starts as an empty list so its size
     * can be read before any answer, while more starts null so waitFor can tell when the next page
     * has arrived.
     */
    private static final class Recorder implements MessageView {
        List<InfoBean> refreshed = new ArrayList<>();
        List<InfoBean> more;

        @Override
        public void setPresenter() {
        }

        @Override
        public void toastMessage(String str) {
        }

        @Override
        public void showEmptyView() {
        }

        @Override
        public void showRefreshList(List<InfoBean> infoList) {
            // Replaced, not appended: after a second refresh this holds only the latest list.
            refreshed = infoList;
        }

        @Override
        public void showMoreInfoList(List<InfoBean> infoList) {
            more = infoList;
        }

        @Override
        public void showRefreshError() {
        }

        @Override
        public void showMoreError() {
        }
    }
}
