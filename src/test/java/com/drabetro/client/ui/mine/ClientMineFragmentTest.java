/*
 * Hosts MineFragment in a FragmentActivity and checks the signed-out header and, for a signed-in
 * user, the name, bookings roll, courses and dining card sections filled from the backend. It also
 * checks what stays on screen when the token has expired. signIn writes the user to storage and
 * the token to the shared CloudBlobRequest, and both are cleared before and after each test.
 * Navigation is read from the next activity the host started, and route registers ARouter paths
 * that point at RouteTarget.
 */
package com.drabetro.client.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.drabetro.client.R;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.view.autorollbooking.AutoRollBookingView;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.eldero.android.backend.Backend;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

/** The personal centre (MineFragment) in a host activity, signed out and signed in against the backend. */
@RunWith(RobolectricTestRunner.class)
public class ClientMineFragmentTest {

    /** Stands for a client screen that no screen of the program holds (its route is lost). */
    public static class RouteTarget extends Activity {
    }

    /**
     * Set by host; tearDown clears the user through it only when a test created one.
     */
    private FragmentActivity activity;

    /** Lets ARouter find path, as a screen registering it would. */
    @SuppressWarnings("unchecked")
    private static void route(String path) throws Exception {
        // Warehouse.routes is a static path table; putting a RouteMeta for the path there lets
        // navigation resolve it to RouteTarget.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, path, "client", -1, Integer.MIN_VALUE));
    }

    @Before
    public void signOut() {
        // Clears before each test, since a late answer from an earlier test may have saved a user.
        AccountUtils.clearUserInfo(Robolectric.buildActivity(FragmentActivity.class).get());
        CloudBlobRequest.getInstance().setToken(null);
    }

    @After
    public void tearDown() {
        // the answers still on their way land here (a late user-info answer saves the user) before the sign-out
        Idle.until(() -> false, 1000);
        if (activity != null) {
            AccountUtils.clearUserInfo(activity);
        }
        CloudBlobRequest.getInstance().setToken(null);
    }

    private MineFragment host() {
        MineFragment fragment = new MineFragment();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the view ready on return, so the sign-in state must be stored before
        // host is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private void signIn(String userId, String token, String alias) {
        // The activity is never set up and serves only as the context for the user store.
        FragmentActivity context = Robolectric.buildActivity(FragmentActivity.class).get();
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        userInfo.token = token;
        userInfo.alias = alias;
        AccountUtils.saveUserInfo(context, userInfo);
        CloudBlobRequest.getInstance().setToken(token);
    }

    private static boolean called(String path, String token) {
        // True once any request to the path has carried the token in its "token" header; used to
        // wait for calls whose answers change nothing visible.
        return Backend.shared().received().stream().anyMatch(request -> request.path.equals(path)
                && token.equals(request.headers.get("token")));
    }

    @Test
    public void signedOutItShowsTheSignInHeaderThatOpensThePhoneSignIn() throws Exception {
        // Without this route the phone sign-in path would not resolve to a screen.
        route("/client/PhoneLoginActivity");
        View root = host().getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlNotLogin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rlLogin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llBooking).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llDiningCard).getVisibility());

        // The one-click login row is expected to start the activity routed at
        // "/client/PhoneLoginActivity".
        root.findViewById(R.id.llOneClickLogin).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteTarget.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInItShowsTheUserBookingsCoursesAndDiningCardFromTheBackend() {
        // The alias is null, so the shown name can only come from the user-info answer.
        signIn("u-704", "tk-704", null);
        View root = host().getView();
        TextView name = root.findViewById(R.id.tvUserName);
        assertTrue(Idle.until(() -> "Wen Jia".equals(name.getText().toString()), 5000));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlLogin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rlNotLogin).getVisibility());

        // four local lives still to come are booked: the roll shows the first three, with three dots
        assertTrue(Idle.until(() -> root.findViewById(R.id.llBooking).getVisibility() == View.VISIBLE, 5000));
        // The roll view is the first child of autoRollViewFrame, and each of its children is one
        // booking row.
        AutoRollBookingView bookings = (AutoRollBookingView) ((FrameLayout) root.findViewById(R.id.autoRollViewFrame)).getChildAt(0);
        assertEquals(3, bookings.getChildCount());
        assertEquals("Spring Lantern Fair, live from the old town", ((TextView) bookings.getChildAt(0)).getText().toString());
        // iv3 is the third dot, shown because more bookings exist than the roll displays.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv3).getVisibility());
        assertTrue(Backend.shared().received().stream().anyMatch(request -> request.path.equals("/peony/v1/account/live/bookings")
                && "local_live".equals(request.query.get("live_type")) && "tk-704".equals(request.headers.get("token"))));

        // one course is still being learnt: the section shows without its dots
        assertTrue(Idle.until(() -> root.findViewById(R.id.llCourse).getVisibility() == View.VISIBLE, 5000));
        // A single course shows no indicator.
        assertEquals(View.GONE, root.findViewById(R.id.indicatorCourse).getVisibility());
        assertTrue(Idle.until(() -> root.findViewById(R.id.llDiningCard).getVisibility() == View.VISIBLE, 5000));

        root.findViewById(R.id.rlShop).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), shop.getComponent().getClassName());
        // The points mall opens in a WebviewActivity with unCanNext set and the points_mall title.
        assertTrue(shop.getBooleanExtra("unCanNext", false));
        assertEquals(activity.getString(R.string.points_mall), shop.getStringExtra("title"));
    }

    @Test
    public void anExpiredSignInKeepsTheStoredNameAndHidesTheSections() {
        // The stored alias is expected to stay on screen when the user-info request fails with the
        // expired token.
        signIn("u-704", "tk-704-expired", "Stored Wen");
        View root = host().getView();
        assertTrue(Idle.until(() -> called("/peony/v1/account/course/learnings", "tk-704-expired")
                && called("/peony/v1/account/u-704", "tk-704-expired"), 5000));
        // A further 300 ms lets the failed answers be handled before the screen is read.
        Idle.until(() -> false, 300);
        assertEquals("Stored Wen", ((TextView) root.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.llBooking).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llCourse).getVisibility());
        // Checks only that the section is not visible, so either GONE or INVISIBLE passes.
        assertFalse(root.findViewById(R.id.llDiningCard).getVisibility() == View.VISIBLE);
    }
}
