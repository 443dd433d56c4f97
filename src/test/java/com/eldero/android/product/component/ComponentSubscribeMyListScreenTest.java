/*
 * Checks the screen listing one user's subscribed columns: two subscriptions are added straight to
 * the backend data for a user id, the screen is opened through its own intent helper, and the test
 * then pins one column, cancels another and opens the last. Items are read from the adapter behind
 * the ListView's header wrapper, and the adapter positions passed to the listeners include the
 * header, so position 2 is the second column. Each step waits on the list contents because the
 * screen reloads from the backend after every change.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.subscribe.activity.SubscribeMyListActivity;
import com.eldero.android.product.component.subscribe.bean.SubscribeInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The user's subscribed columns: pinning one to the top, cancelling one, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class ComponentSubscribeMyListScreenTest {

    /**
     * Appends one subscription record for the user to the backend's shared array; topid 0 means it
     * starts unpinned. The JSONObject(true) constructor keeps insertion order.
     */
    private static void subscribed(String userId, String resourceId) {
        JSONObject subscription = new JSONObject(true);
        subscription.put("userId", userId);
        subscription.put("resourceid", resourceId);
        subscription.put("topid", 0);
        Backend.shared().data("componentsubscribe").getJSONArray("subscriptions").add(subscription);
    }

    @SuppressWarnings("unchecked")
    private static List<SubscribeInfoBean> items(ListView list) {
        // The list has header or footer views, so getAdapter returns a HeaderViewListAdapter and
        // the real adapter must be unwrapped to read the beans.
        return ((com.eldero.android.product.component.subscribe.adapter.SubscribeMyListAdapter)
                ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItems();
    }

    @Test
    public void pinsCancelsAndOpensTheUsersColumns() {
        subscribed("my-subscriber", "702");
        subscribed("my-subscriber", "703");
        // A plain caller activity lets the screen's static intent helper build its real intent,
        // which is then captured instead of being started.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SubscribeMyListActivity.intent(caller, "my-subscriber");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SubscribeMyListActivity activity = Robolectric.buildActivity(SubscribeMyListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.my_subscribe_info_list);
        // Both conditions are needed: the two items must be loaded and the progress bar gone, or
        // later clicks could land during loading.
        Screens.waitFor(() -> items(list).size() == 2 && activity.findViewById(R.id.my_subscribe_progressbar).getVisibility() == View.GONE);
        // Before pinning, the order is Schools then Weather.
        assertEquals("Schools", items(list).get(0).getResourcename());

        // pin "Weather": it comes first
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        Dialog options = ShadowDialog.getLatestDialog();
        // The options dialog is titled with the long-clicked column, confirming position 2 mapped
        // to Weather.
        assertEquals("Weather", ((android.widget.TextView) options.findViewById(R.id.dialog_title)).getText().toString());
        options.findViewById(R.id.dialog_stick).performClick();
        // A non-zero topid shows the pin came back from the backend, not only a local reorder.
        Screens.waitFor(() -> "Weather".equals(items(list).get(0).getResourcename()) && items(list).get(0).getTopid() != 0);

        // cancel "Schools" (now second)
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        // After the pin, position 2 is Schools, so this cancels resource 702.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle).performClick();
        Screens.waitFor(() -> items(list).size() == 1);
        // Cancelling is sent as a subscribe request with type 2; subscribing uses type 1.
        assertTrue(Backend.shared().received().stream().anyMatch(r -> "subscribe".equals(r.interfaceId)
                && "my-subscriber".equals(r.param("userId")) && "702".equals(r.param("resourceid")) && "2".equals(r.param("type"))));

        // open the one left
        shadowOf(list).performItemClick(1);
        // Position 1, right after the header, is the only column left, and clicking it opens the
        // wrapping fragment activity.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldero.android.product.component.WrapFragmentActivity", opened.getComponent().getClassName());
    }
}
