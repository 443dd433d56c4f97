/*
 * Shared helpers the screen and provider tests use to drive the app. They open a route the way the
 * app does, set or clear the logged-in user, poll the main looper for asynchronous answers, tap
 * past the double-click guard and read visible text after a forced layout. open and waitUntil work
 * as a pair: open starts whatever activity the route resolved to, and waitUntil lets answers
 * posted from other threads be handled on the main thread. User state lives in two places, the
 * "user_info" preferences and the UserService database, and logout clears both.
 */
package com.eldero.android.jsmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.service.UserService;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Opens the short-video screens the way the app does (an ARouter route from a host screen), waits
 * for the stand-in backend's answers and reads what the screens show.
 */
public final class JsmcScreens {

    private JsmcScreens() {
    }

    /** Navigates to path from a host activity and starts the activity the route asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(String path, Consumer<Postcard> extras) throws ClassNotFoundException {
        // navigation(host) starts the target with startActivity on this host, which Robolectric
        // records instead of running, so the host must be a set-up activity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Postcard postcard = ARouter.getInstance().build(path);
        extras.accept(postcard);
        postcard.navigation(host);
        // Only the most recently recorded intent is used; a route that starts no activity leaves
        // null here.
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("route " + path + " started nothing");
        }
        // The class comes from the intent's component, and the same intent is passed on, so the
        // started activity sees the route's extras.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Logs a user in the way the login screens leave it: the user info with its token. */
    public static void login(String token) {
        // The token doubles as the user name and is placed into the JSON unescaped: login("tk")
        // stores {"token":"tk","userName":"tk"}, so a token must not contain quotes.
        SPUtils.init("user_info").putString("userinfo", "{\"token\":\"" + token + "\",\"userName\":\"" + token + "\"}");
    }

    public static void logout() {
        // The stored JSON is emptied first, then the user database is logged out as well.
        SPUtils.init("user_info").putString("userinfo", "");
        users().loginout();
    }

    /**
     * The app's user store, opened as the start of the app leaves it for the screens (the tests
     * start behind the splash screen).
     */
    public static UserService users() {
        UserService users = ARouter.getInstance().navigation(UserService.class);
        // Each call fetches the service and initialises its database again before returning it.
        users.initUserDb(RuntimeEnvironment.getApplication());
        return users;
    }

    /** A user logged in to the portal: the stored user with its id (uuid). */
    public static void loginUser(String uuid, String name) {
        UserInfoBean user = new UserInfoBean();
        user.setUuid(uuid);
        user.setName(name);
        // The name also serves as the login name.
        user.setLoginname(name);
        users().saveUserInfo(user);
    }

    /** Runs the main looper until the condition holds, for answers that arrive from other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds from the first call.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs everything posted to the main looper, so callbacks handed over from
            // background threads are handled before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so at least one idle-and-check always
            // happens, and a condition met at the deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                // The 20 ms pause gives worker threads time to answer without busy spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the view as a first tap: the clock starts over in every test while the app's last-tap
     * time stays from the test before, so that time is cleared first.
     */
    public static void tap(View view) {
        try {
            // The static field is reset through reflection; if it is absent, getDeclaredField
            // throws and the tap fails with an AssertionError.
            java.lang.reflect.Field last = com.eldero.android.complat.DoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Lays the screen out on a tall phone-wide area, so lists bind every row. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The 20000 px height lets RecyclerViews lay out and bind all their rows instead of only
        // one screen's worth.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /** The TextView with the id on the laid-out screen, or null. */
    public static TextView text(Activity activity, int id) {
        // Layout runs before the lookup so the view reflects the latest bindings.
        layOut(activity);
        return activity.findViewById(id);
    }

    /** The texts of every visible TextView under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews, so their texts are collected too.
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
