/*
 * Checks the subscribe screen, which lists column classes in a ListView and the chosen class's
 * columns in a RecyclerView with each column's subscribe button. The screen is opened through its
 * intent helper for a login name; with a logged-in user, clicking a column's button sends a
 * subscribe request and flips the label, and with an empty name the click is refused with a toast.
 * Because Robolectric does not lay out a RecyclerView by itself, the helpers measure and lay it
 * out before reading its rows, and do so again after each change so the rows reflect the adapter.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.subscribe.activity.SubscribeListActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The subscribe screen: the classes, a class's columns with the user's state, subscribing one. */
@RunWith(RobolectricTestRunner.class)
public class ComponentSubscribeScreenTest {

    /**
     * Builds the real intent through the screen's own helper from a throwaway caller, so the
     * extras match what the app sends.
     */
    private static SubscribeListActivity open(String userId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SubscribeListActivity.intent(caller, userId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(SubscribeListActivity.class, intent).setup().get();
    }

    /**
     * Exactly 1080 wide and at most 1920 high; without a layout pass the RecyclerView has no child
     * rows to search.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Re-lays out first, then scans only the attached rows for a title match; a column off screen
     * or absent fails with an AssertionError naming it.
     */
    private static TextView buttonOf(RecyclerView list, String name) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.subscribe_info_title)).getText().toString())) {
                return row.findViewById(R.id.subscribe_info_btn);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void showsTheClassesAndSubscribesAColumn() {
        // A saved user with login state set is what makes the screen treat the subscriber as
        // logged in.
        UserInfoBean user = new UserInfoBean();
        user.setName("Subscriber");
        user.setLoginname("subscribe-reader");
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        dao.setLoginState("Subscriber", UserInfoDao.STATE_LOGIN);
        SubscribeListActivity activity = open("subscribe-reader");
        ListView classes = activity.findViewById(R.id.subscribe_classify_listview);
        RecyclerView columns = activity.findViewById(R.id.subscribe_info_listview);
        // Besides two classes and two columns, the wait requires the user's subscription list to
        // have been requested, since that fills in each column's state.
        Screens.waitFor(() -> classes.getAdapter().getCount() == 2 && columns.getAdapter().getItemCount() == 2
                && Backend.shared().received().stream().anyMatch(r -> "mysubscribelist".equals(r.interfaceId)
                && "subscribe-reader".equals(r.param("userId"))) );
        // Builds the ListView's row views so their texts can be read.
        shadowOf(classes).populateItems();
        assertTrue(Screens.texts(classes).contains("News"));
        TextView schools = buttonOf(columns, "Schools");
        // The unsubscribed label is shown before the click.
        assertEquals("订阅", schools.getText().toString());

        schools.performClick();
        // The label is read again through buttonOf because the row view may be rebound after the
        // change.
        Screens.waitFor(() -> "已订阅".equals(buttonOf(columns, "Schools").getText().toString()));
        // Subscribing sends type 1 for resource 702 with the user's login name.
        assertTrue(Backend.shared().received().stream().anyMatch(r -> "subscribe".equals(r.interfaceId)
                && "subscribe-reader".equals(r.param("userId")) && "702".equals(r.param("resourceid")) && "1".equals(r.param("type"))));

        // another class's columns
        shadowOf(classes).performItemClick(1);
        // The second class holds one column, and it starts unsubscribed.
        Screens.waitFor(() -> columns.getAdapter().getItemCount() == 1);
        assertEquals("订阅", buttonOf(columns, "Weather").getText().toString());
    }

    @Test
    public void withoutAUserSubscribingIsRefusedAndTheColumnKeepsItsState() {
        // An empty user id stands for no logged-in user.
        SubscribeListActivity activity = open("");
        RecyclerView columns = activity.findViewById(R.id.subscribe_info_listview);
        Screens.waitFor(() -> columns.getAdapter().getItemCount() == 2);
        TextView townHall = buttonOf(columns, "Town hall");
        townHall.performClick();
        // The refusal is a toast that arrives asynchronously, hence the wait.
        Screens.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        TextView after = buttonOf(columns, "Town hall");
        // The column keeps its unsubscribed label and the button stays enabled, so the user can
        // try again after logging in.
        assertEquals("订阅", after.getText().toString());
        assertTrue(after.isEnabled());
    }
}
