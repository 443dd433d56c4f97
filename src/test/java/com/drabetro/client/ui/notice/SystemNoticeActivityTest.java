/*
 * Drives the system notices screen against the backend from Backend.shared(), which records every
 * request it receives. Tests start the activity, wait with Idle.until for the adapter to fill, and
 * compare request counts by path taken before and after, because the recorded list holds calls
 * from every test in the process. The first test follows a notice from the list to its detail
 * screen, the second asks for a page past the last, and the third points the app's base domain at
 * a path that fails.
 */
package com.drabetro.client.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.R;
import com.drabetro.client.config.APPConfig;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.view.loading.LoadingView;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The system notices screen, opened by its intent, lists the notices of type 5 from the server. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeActivityTest {

    /**
     * Counts recorded requests whose path equals the given one exactly; the total includes earlier
     * tests' calls, so callers compare a before and an after value.
     */
    private static int requestsOf(String path) {
        int count = 0;
        for (Backend.Request request : Backend.shared().received()) {
            if (request.path.equals(path)) count++;
        }
        return count;
    }

    @Test
    public void theNoticesOfTheServerAreListedAndOneOpens() {
        // Taken before the screen starts, so the check below sees exactly one notices call from
        // this launch.
        int before = requestsOf("/peony/v1/notices");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemNoticeActivity.class);
        ActivityController<SystemNoticeActivity> controller = Robolectric.buildActivity(SystemNoticeActivity.class, intent).setup();
        SystemNoticeActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits up to 5000 ms for the first page to put three notices in the adapter.
        assertTrue(Idle.until(() -> list.getAdapter().getItemCount() == 3, 5000));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(before + 1, requestsOf("/peony/v1/notices"));

        // Rows exist only after measure and layout, so the list gets a fixed 1080 by 4000 frame
        // before the first row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View first = list.getChildAt(0);
        assertEquals("Road works on East Bridge from Monday", ((TextView) first.findViewById(R.id.tvNoticeTitle)).getText().toString());

        // the item's click as BaseQuickAdapter hands it on (its own click handler needs RecyclerView 1.2's getBindingAdapterPosition)
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A click at position 0 with the first row's view must start the detail screen, carrying
        // that notice as a serializable extra.
        adapter.getOnItemClickListener().onItemClick(adapter, first, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        SystemNoticeInfo info = (SystemNoticeInfo) detail.getSerializableExtra("SystemNoticeInfo");
        assertEquals("n-1", info.id);

        // The detail screen, started with the same intent the list produced, shows a link built
        // from the notice id n-1.
        NoticeDetailActivity detailScreen = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
        assertEquals("https://h5.platform-one.example/notice/n-1",
                ((TextView) detailScreen.findViewById(R.id.tvNoticeLink)).getText().toString());
    }

    @Test
    public void aPageAfterTheLastShowsNoMoreAndKeepsTheList() {
        SystemNoticeActivity activity = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Idle.until(() -> list.getAdapter().getItemCount() == 3, 5000));
        // Counted only after page one has arrived, so the load-more call alone adds to it.
        int before = requestsOf("/peony/v1/notices");
        activity.onLoadMore(null);
        assertTrue(Idle.until(() -> requestsOf("/peony/v1/notices") == before + 1, 5000));
        // A 300 ms wait that never ends early, which gives the empty second page time to be
        // applied before the count is checked; the list must still hold 3.
        Idle.until(() -> false, 300);
        assertEquals(3, list.getAdapter().getItemCount());
        // page 2 is empty and not page 1, so no "no content" cover
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        // the last call of this kind: an earlier test's late call may have come after it
        Backend.Request last = Backend.shared().received().stream()
                .filter(request -> request.path.endsWith("/peony/v1/notices")).reduce((a, b) -> b).get();
        // The newest notices call must ask for page "2", showing that load-more moved past page
        // one; unlike requestsOf, this filter matches the path by endsWith.
        assertEquals("2", last.query.get("page"));
    }

    @Test
    public void aFailedCallShowsItsReasonAndKeepsTheLoadingCover() {
        // The old domain is kept so the finally block can restore it; without that, later tests in
        // the same process would call the failing address.
        String domain = APPConfig.LOCAL_DOMAIN;
        // Appending "gone" to the backend url gives a base under which the notices call fails.
        APPConfig.LOCAL_DOMAIN = Backend.shared().url() + "gone";
        try {
            SystemNoticeActivity activity = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
            // The toast carrying the failure's reason signals that the failed call has been
            // handled.
            assertTrue(Idle.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
            LoadingView cover = activity.findViewById(R.id.loadingView);
            assertEquals(View.VISIBLE, cover.getVisibility());
            // The cover stays visible and keeps its loading message, so a failure changes neither
            // its visibility nor its text.
            assertEquals(activity.getString(R.string.loading_now), cover.getMessage().toString());
        } finally {
            APPConfig.LOCAL_DOMAIN = domain;
        }
    }
}
