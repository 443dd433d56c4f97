/*
 * Runs DiningCardsDialog under Robolectric with a signed-in user set through AccountUtils and
 * CloudBlobRequest's token, and with the card page base URL pointed at CARD_PAGE. Each test signs
 * in its own user id, and the tests expect two cards for u-701, one for u-702 and none for u-703.
 * Idle.until waits for the dialog's asynchronous answer. setUp and tearDown clear the user, the
 * token and the saved corp code, so one test's sign-in or preselection does not reach the next.
 */
package com.drabetro.client.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.R;
import com.drabetro.client.data.model.UserDiningCardInfo;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The dining card sheet: the signed-in user's cards, the preselected one, and what confirm opens or answers. */
@RunWith(RobolectricTestRunner.class)
public class ClientDiningCardsDialogTest {

    /**
     * Assigned to DiningCardsDialog's static BASE_URL in setUp, so the confirm URL can be checked
     * exactly.
     */
    private static final String CARD_PAGE = "https://h5.town.example/dining";
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountUtils.clearUserInfo(activity);
        // Saving null clears the corp code, so no card is preselected unless a test saves one.
        SharedPreferencesHelper.getInstance(activity).saveKey("DINING_CARD_INFO_CORP_CODE", (String) null);
        DiningCardsDialog.BASE_URL = CARD_PAGE;
    }

    @After
    public void tearDown() {
        AccountUtils.clearUserInfo(activity);
        // The token lives in CloudBlobRequest's singleton, so it is cleared here, or the next test
        // would carry it.
        CloudBlobRequest.getInstance().setToken(null);
    }

    private void signIn(String userId, String token) {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        userInfo.token = token;
        AccountUtils.saveUserInfo(activity, userInfo);
        CloudBlobRequest.getInstance().setToken(token);
    }

    private static String nameAt(RecyclerView list, int position) {
        // getChildAt counts only laid-out children, which is why the test measures and lays out
        // the list first.
        return ((TextView) list.getChildAt(position).findViewById(R.id.nameView)).getText().toString();
    }

    private static boolean markedAt(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(R.id.selectedIconView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theSheetListsTheCardsAndConfirmOpensTheChosenCardsPage() {
        signIn("u-701", "tk-701");
        // The test expects this saved code to preselect the second card, River Hall, and to appear
        // in the confirm URL.
        SharedPreferencesHelper.getInstance(activity).saveKey("DINING_CARD_INFO_CORP_CODE", "c-12");
        DiningCardsDialog dialog = new DiningCardsDialog(activity);
        dialog.show();
        assertTrue(Idle.until(dialog::isShowing, 10000));
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Without measure and layout the RecyclerView has no child views, and nameAt would find
        // nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("East Canteen", nameAt(list, 0));
        assertEquals("River Hall", nameAt(list, 1));
        assertFalse(markedAt(list, 0));
        assertTrue(markedAt(list, 1));

        dialog.findViewById(R.id.confirmBtn).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        // The URL is the base with the chosen card's code added: CARD_PAGE + "?code=c-12".
        assertEquals(CARD_PAGE + "?code=c-12", intent.getStringExtra("url"));
        assertEquals(activity.getString(R.string.dining_card), intent.getStringExtra("title"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cardsAnsweredBeforeShowAreListedWhenTheSheetIsShown() {
        signIn("u-701", "tk-701");
        List<UserDiningCardInfo> picked = new ArrayList<>();
        DiningCardsDialog dialog = new DiningCardsDialog(activity);
        dialog.setCallBack(picked::add);
        // Waits for the answer before show; either a callback or an inflated list ends the wait.
        assertTrue(Idle.until(() -> !picked.isEmpty() || dialog.findViewById(R.id.recyclerView) != null, 10000));
        dialog.show();
        assertTrue(dialog.isShowing());
        // With two cards nothing goes to the callback; the sheet lists them instead.
        assertTrue(picked.isEmpty());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        dialog.dismiss();
    }

    @Test
    public void aSingleCardIsAnsweredWithoutTheSheet() {
        signIn("u-702", "tk-702");
        List<String> picked = new ArrayList<>();
        DiningCardsDialog dialog = new DiningCardsDialog(activity);
        dialog.setCallBack(info -> picked.add(info.corpCode + " " + info.corpName));
        dialog.show();
        assertTrue(Idle.until(() -> !picked.isEmpty(), 10000));
        // Each callback value is recorded as "corpCode corpName".
        assertEquals("[c-21 Library Cafe]", picked.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noCardsAnswersNoCardAndAnExpiredSignInNothing() {
        signIn("u-703", "tk-703");
        List<UserDiningCardInfo> picked = new ArrayList<>();
        DiningCardsDialog none = new DiningCardsDialog(activity);
        none.setCallBack(picked::add);
        none.show();
        assertTrue(Idle.until(() -> picked.size() == 1, 10000));
        // A null callback value means the user has no card.
        assertNull(picked.get(0));
        assertFalse(none.isShowing());

        // Same user as the first test, but with token tk-old, which the test expects to be treated
        // as an expired sign-in.
        signIn("u-701", "tk-old");
        DiningCardsDialog expired = new DiningCardsDialog(activity);
        expired.setCallBack(picked::add);
        expired.show();
        // assertFalse on a 2000 ms wait means that in that time neither a callback came nor the
        // sheet appeared.
        assertFalse(Idle.until(() -> picked.size() > 1 || expired.isShowing(), 2000));
        // No dialog was shown during this test, for the empty case or for the expired one.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
