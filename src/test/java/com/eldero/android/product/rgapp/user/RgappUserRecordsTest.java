/*
 * Opens each user-centre record screen the way the user centre rows do, with no user signed in,
 * and checks titles, empty lists, hidden parts and navigation. Each test calls a screen's static
 * intentActivity on a plain caller activity; started reads that intent back, asserts it names the
 * expected class and returns an unstarted controller, and open sets it up. Taps are checked
 * through a shadow's next started intent or the activity's finishing state.
 */
package com.eldero.android.product.rgapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.user.activity.MineFoodCardActivity;
import com.eldero.android.product.rgapp.user.activity.MineFootMarkActivity;
import com.eldero.android.product.rgapp.user.activity.MineNumActivity;
import com.eldero.android.product.rgapp.user.activity.MyFoodCardRecordActivity;
import com.eldero.android.product.rgapp.user.activity.MyScoreActivity;
import com.eldero.android.product.rgapp.user.activity.MyScoreRuleActivity;
import com.eldero.android.product.rgapp.user.activity.MySspListActivity;
import com.eldero.android.product.rgapp.user.activity.RgMineCardMoreActivity;
import com.eldero.android.product.rgapp.user.activity.YouZanActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The user centre's record screens as its rows open them (each screen's intentActivity): score and
 * its rules, 如e号, footmarks, food card and its records, card wallet, own 随手拍 and the
 * Youzan card shop. With no account signed in they show their signed-out state and ask the
 * server nothing about a user.
 */
@RunWith(RobolectricTestRunner.class)
public class RgappUserRecordsTest {

    /**
     * Plain activity whose shadow records the intents each intentActivity call starts.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Activity> T open(Class<T> type) {
        return started(type).setup().get();
    }

    /** The screen the caller started, checked to be of this type, not yet set up. */
    private <T extends Activity> ActivityController<T> started(Class<T> type) {
        // Taking the next started intent consumes it, so every started call must follow one
        // intentActivity; the class-name check catches a row that would start a different screen.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started);
    }

    private static String title(Activity activity) {
        // Every screen here has a title bar with a title_tv; findViewById returns the first such
        // view in the hierarchy.
        return ((TextView) activity.findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void scoreOpensItsRules() {
        MyScoreActivity.intentActivity(caller);
        MyScoreActivity score = open(MyScoreActivity.class);
        assertEquals("我的积分", title(score));

        score.findViewById(R.id.rule_tv).performClick();
        // The rules screen is started by the score screen itself, so its intent is read from the
        // score activity's shadow, not the caller's.
        Intent rules = shadowOf(score).getNextStartedActivity();
        MyScoreRuleActivity activity = Robolectric.buildActivity(MyScoreRuleActivity.class, rules).setup().get();
        assertEquals("积分规则", title(activity));
        // The back arrow finishes the rules screen.
        activity.findViewById(R.id.left_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void numberFootmarksAndOwnCasesShowTheirEmptyPages() {
        MineNumActivity.intentActivity(caller);
        MineNumActivity number = open(MineNumActivity.class);
        assertEquals("我的如e号", title(number));

        MineFootMarkActivity.intentActivity(caller);
        MineFootMarkActivity footmarks = open(MineFootMarkActivity.class);
        assertEquals("我的参与", title(footmarks));
        // With no user the lists load nothing, leaving zero rows right after setup.
        assertEquals(0, footmarks.binding.listView.getCount());

        MySspListActivity.intentActivity(caller);
        MySspListActivity cases = open(MySspListActivity.class);
        assertEquals("我的随手拍", title(cases));
        assertEquals(0, cases.binding.sspRv.getAdapter().getItemCount());
    }

    @Test
    public void foodCardHidesTheCardUntilOneLoadsAndOpensNoRecords() {
        MineFoodCardActivity.intentActivity(caller);
        // The controller is kept, not just the activity, so the screen can be driven through
        // pause, stop and destroy.
        ActivityController<MineFoodCardActivity> controller = started(MineFoodCardActivity.class);
        try {
            MineFoodCardActivity card = controller.setup().get();
            assertEquals("电子就餐卡", title(card));
            // No card has loaded, so the card's main block stays hidden.
            assertEquals(View.GONE, card.binding.mainLl.getVisibility());
            card.binding.cardAddLl.performClick();
            // With no user, tapping add-card starts no screen.
            assertNull(shadowOf(card).getNextStartedActivity());
        } finally {
            // the card is asked again every minute until the screen stops
            controller.pause().stop().destroy();
        }

        // The type extra picks the record kind and title: "1" is top-ups, "2" is spending.
        MyFoodCardRecordActivity.intentActivity(caller, "1");
        assertEquals("充值记录", title(open(MyFoodCardRecordActivity.class)));
        MyFoodCardRecordActivity.intentActivity(caller, "2");
        assertEquals("消费记录", title(open(MyFoodCardRecordActivity.class)));
    }

    @Test
    public void cardWalletShowsTheFoodCardOnlyWhenTheUserHasOne() {
        // Built by hand with the extras the screen reads: ISHAVE says whether the user has a food
        // card, CORPSLIST is a parcelable list, here empty.
        Intent intent = new Intent(caller, RgMineCardMoreActivity.class).putExtra("ISHAVE", true)
                .putParcelableArrayListExtra("CORPSLIST", new ArrayList<>());
        RgMineCardMoreActivity withCard = Robolectric.buildActivity(RgMineCardMoreActivity.class, intent).setup().get();
        assertEquals("我的卡包", title(withCard));
        assertEquals(View.VISIBLE, withCard.binding.foodcardIv.getVisibility());

        RgMineCardMoreActivity.intentActivity(caller, false, new ArrayList<>());
        RgMineCardMoreActivity without = open(RgMineCardMoreActivity.class);
        assertEquals(View.GONE, without.binding.foodcardIv.getVisibility());
        // Without a food card its icon is hidden while the cake icon still shows.
        assertEquals(View.VISIBLE, without.binding.cakeIv.getVisibility());
    }

    @Test
    public void youzanCardShopLoadsItsAddress() {
        String url = Backend.shared().url() + "rgapp/shop/card.html";
        YouZanActivity.intentActivity(caller, url);
        YouZanActivity activity = open(YouZanActivity.class);
        // The web view loads its URL asynchronously, so the main looper is advanced 20 ms at a
        // time for up to 250 steps (5 seconds of simulated time) until the shadow reports a loaded
        // URL.
        for (int i = 0; i < 250 && shadowOf(activity.binding.view).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(url, shadowOf(activity.binding.view).getLastLoadedUrl());
        // The top back arrow finishes the shop screen.
        activity.binding.topBackIv.performClick();
        assertTrue(activity.isFinishing());
    }
}
