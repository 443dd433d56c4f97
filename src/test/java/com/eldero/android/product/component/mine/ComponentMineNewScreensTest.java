/*
 * Drives MineNewFragment inside a bare FragmentActivity, and MineCardActivity on its own, under
 * Robolectric, then asserts on the visible text tree and on the intents each tap starts. The user
 * record and login state are written through UserInfoDao before the fragment is shown. show adds
 * the fragment synchronously and drains the main looper. waitFor keeps draining it until backend
 * answers reach the views. forgetLastTap clears the double-click guard before a second tap in the
 * same test, so that tap is not dropped.
 */
package com.eldero.android.product.component.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The newer personal centre (MineNewFragment) and its card bag (MineCardActivity), cards from assets/mine_cards.json. */
@RunWith(RobolectricTestRunner.class)
public class ComponentMineNewScreensTest {

    /**
     * Compared by class name only, so the test needs no import of that activity class.
     */
    private static final String WEB_PAGE = "com.eldero.android.jssdk.intent.WebviewCountActivity";

    @Test
    public void theLoggedInUserSeesTheCardsAndMonthsAndOpensACardPage() {
        UserInfoBean user = new UserInfoBean();
        user.setName("Card holder");
        user.setLoginname("mine-reader");
        user.setUuid("mine-uuid-1");
        user.setType("1");
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        // STATE_LOGIN together with the saved record is what the fragment sees as a logged-in card
        // holder; the guest test passes "1" with no saved record and gets the login prompt
        // instead.
        dao.setLoginState("Card holder", UserInfoDao.STATE_LOGIN);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = show(activity);
        // The month entries arrive with a backend answer, so the first one is polled for; the
        // second month is then checked without waiting.
        waitFor(() -> texts(root).contains("最近应缴11月"));
        assertTrue(texts(root).contains("最近应缴12月"));
        // The paymonths request must have carried the saved user's uuid, which ties the months
        // shown to the stored record.
        assertTrue(Backend.shared().received().stream().anyMatch(r -> "paymonths".equals(r.interfaceId)
                && "mine-uuid-1".equals(r.param("uuid"))));

        // One snapshot serves the four card checks; texts skips hidden subtrees, so each match
        // also proves the text is visible.
        List<String> texts = texts(root);
        assertTrue(texts.contains("社会保障卡"));
        assertTrue(texts.contains("县人力资源和社会保障局"));
        assertTrue(texts.contains(".参保查询   .待遇领取"));
        assertTrue(texts.contains("已关联"));

        // A logged-in tap on the card background opens the web page activity; the startsWith check
        // ties AppConfig.CARD_PAGE_URL to the backend's base URL.
        root.findViewById(R.id.img_card_bg).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WEB_PAGE, next.getComponent().getClassName());
        assertEquals(AppConfig.CARD_PAGE_URL + "socialsecurity/index.html", next.getStringExtra("url"));
        assertTrue(next.getStringExtra("url").startsWith(Backend.shared().url()));
        assertEquals("社会保障卡", next.getStringExtra("title"));

        // The previous tap in this test was well under 500 ms ago, so without this reset the arrow
        // tap would be swallowed.
        forgetLastTap();
        root.findViewById(R.id.more_arraw_iv).performClick();
        assertEquals(MineCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestTappingACardIsSentToTheLogin() {
        new UserInfoDao().setLoginState("Card guest", "1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = show(activity);
        assertTrue(texts(root).contains("点击登录"));

        root.findViewById(R.id.img_card_bg).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A guest's tap goes to the Weex login page with thirdlogin=true instead of the card page.
        assertEquals("com.eldero.android.weex.intent.WXPageActivity", next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("dist/views/login/index.js?thirdlogin=true"));
    }

    @Test
    public void theCardBagListsEveryCardWithItsLinkAndOpensTheTappedOne() {
        MineCardActivity activity = Robolectric.buildActivity(MineCardActivity.class).setup().get();
        // Idling lets the card list fill before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.infolist);
        // row 0 is the list's refresh header
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Positions count the refresh header as 0, so the first card is position 1 and the second
        // is 2 on the header-wrapped adapter.
        View social = list.getAdapter().getView(1, null, list);
        View medical = list.getAdapter().getView(2, null, list);
        assertEquals("社会保障卡", ((TextView) social.findViewById(R.id.txt_card_name)).getText().toString());
        assertEquals("已关联", ((TextView) social.findViewById(R.id.txt_card_isrele)).getText().toString());
        assertEquals("医保电子凭证", ((TextView) medical.findViewById(R.id.txt_card_name)).getText().toString());
        assertEquals("未关联", ((TextView) medical.findViewById(R.id.txt_card_isrele)).getText().toString());

        forgetLastTap();
        // performItemClick takes the row view, its position and its id; position 2 is the
        // header-adjusted index of the second card's row.
        list.performItemClick(medical, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WEB_PAGE, next.getComponent().getClassName());
        assertEquals(AppConfig.CARD_PAGE_URL + "medicalinsurance/index.html", next.getStringExtra("url"));
        assertEquals("医保电子凭证", next.getStringExtra("title"));
    }

    private static View show(FragmentActivity activity) {
        MineNewFragment fragment = new MineNewFragment();
        // commitNow attaches the fragment and creates its view synchronously; the idle then runs
        // work it posted before the root view is returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    /** A tap within 500 ms of the last one is dropped; the clock starts anew in every test, the last tap's time does not. */
    private static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.eldero.android.complat.DoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The field is static, so a null receiver writes the class-wide value; 0 clears the
            // recorded last tap.
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of letting the next tap be
            // dropped without notice.
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to 20 seconds. The condition is checked before the first idle, so one that
        // already holds returns at once. Each round runs posted main-thread work and then sleeps
        // 20 ms so work on other threads can progress.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Depth-first walk that collects each visible TextView's text in child order. A view that is
     * GONE or INVISIBLE drops its whole subtree, so a missing entry can mean either absent or
     * hidden.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
