/*
 * Drives the user centre into the head change screen and follows a head pick, and starts the
 * canteen card screen. It checks what reaches the backend by searching the backend's request log
 * from the size recorded before each test. With no login run first, the pick carries an empty
 * token, the card params decrypt to an empty object, and both flows end in their failure toasts.
 */
package com.eldero.android.product.rgapp.user;

import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.user.activity.MineFoodCardActivity;
import com.eldero.android.product.rgapp.user.activity.ModifyHeadActivity;
import com.eldero.android.product.rgapp.user.activity.RgMineActivity;
import com.eldero.android.product.rgapp.utils.AesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The head change the user centre opens from its head image (for result 3333): the head images of the
 * backend's list, and a pick sent to the user centre; and the canteen card's params, which the gateway
 * decrypts for the card server. No account is stored here (no login runs), so a pick carries
 * no token and the user centre refuses it, and the card params name no card holder and are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RgappModifyHeadTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own caller activity.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTheBackendsHeadsAndAPickWithoutATokenIsRefused() {
        Backend backend = Backend.shared();
        // The log size before the test bounds the later searches to this test's own requests.
        int before = backend.received().size();
        RgMineActivity.intentActivity(caller);
        RgMineActivity mine = Robolectric.buildActivity(RgMineActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // the head opens the change once the card wallet is set up (no card params without a user)
        waitFor(() -> mine.binding.userImg.hasOnClickListeners());
        mine.binding.userImg.performClick();
        ShadowActivity.IntentForResult started = shadowOf(mine).getNextStartedActivityForResult();
        // The user centre can start other activities for result first, so results are skipped
        // until the head change appears.
        while (!ModifyHeadActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(mine).getNextStartedActivityForResult();
        }
        assertEquals(3333, started.requestCode);
        ModifyHeadActivity activity = Robolectric.buildActivity(ModifyHeadActivity.class, started.intent).setup().get();
        assertEquals("修改头像", activity.binding.topRl.titleTv.getText().toString());

        RecyclerView list = activity.binding.infoRv;
        // The backend's list holds three heads, and the tip text is shown next to it.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, activity.binding.tipTv.getVisibility());
        // Exact measuring and layout bind all three rows, so getChildAt(1) is the second head.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());

        // Picking the second head sends files/tab_off.png as headPortrait.
        list.getChildAt(1).findViewById(R.id.change_btn_tv).performClick();
        waitFor(() -> modifyHeadAfter(backend, before) != null);
        JSONObject params = JSON.parseObject(modifyHeadAfter(backend, before).param("params"));
        assertEquals(backend.url() + "files/tab_off.png", params.getString("headPortrait"));
        // No login has stored an account, so the token is an empty string.
        assertEquals("", params.getString("token"));
        assertEquals("YOUR_APP_MARK", modifyHeadAfter(backend, before).param("appMark"));
        // The user centre refuses the pick, so a failure toast appears and the screen stays open.
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void foodCardParamsWithoutAnIdCardAreRefusedAndNoCardIsAsked() {
        Backend backend = Backend.shared();
        int before = backend.received().size();
        MineFoodCardActivity.intentActivity(caller);
        ActivityController<MineFoodCardActivity> controller = Robolectric.buildActivity(MineFoodCardActivity.class, shadowOf(caller).getNextStartedActivity());
        // The finally block tears the activity down even when an assertion fails.
        try {
            MineFoodCardActivity card = controller.setup().get();

            waitFor(() -> "获取就餐卡信息失败".equals(ShadowToast.getTextOfLatestToast()));
            String sent = callAfter(backend, before, "/repast/card/encrypt").param("params");
            // The params are AES-encrypted with AppConfig.AES_KEY, and decrypting them gives "{}",
            // since there is no card holder to name.
            assertEquals("{}", AesUtil.decrypt(sent, AppConfig.AES_KEY));
            // After the params are refused, no code request follows.
            assertNull(callAfter(backend, before, "/api/foodcard/createcode"));
            assertEquals(View.VISIBLE, card.binding.nodataExp.getVisibility());
        } finally {
            // the card is asked again every minute until the screen stops
            controller.pause().stop().destroy();
        }
    }

    /**
     * Returns the first modifyHead request at or after index, or null. The log is copied to a new
     * list before the sublist is taken, so the scan runs over a snapshot.
     */
    private static Backend.Request modifyHeadAfter(Backend backend, int index) {
        List<Backend.Request> received = new ArrayList<>(backend.received());
        for (Backend.Request request : received.subList(index, received.size())) {
            if ("modifyHead".equals(request.interfaceId)) return request;
        }
        return null;
    }

    /**
     * Same scan as modifyHeadAfter, matching on a substring of the request path instead of the
     * interface id.
     */
    private static Backend.Request callAfter(Backend backend, int index, String pathPart) {
        List<Backend.Request> received = new ArrayList<>(backend.received());
        for (Backend.Request request : received.subList(index, received.size())) {
            if (request.path.contains(pathPart)) return request;
        }
        return null;
    }
}
