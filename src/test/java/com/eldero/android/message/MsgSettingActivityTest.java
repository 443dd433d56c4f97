/*
 * Signs a user in, opens message settings by route, waits for the two subscription rows and checks
 * their texts, then clicks the second row. The state stored in the backend for that subscription
 * is read before and after the click. state() reads the backend's "modules" data directly, so the
 * assertion sees what the server side stored, not what the screen shows.
 */
package com.eldero.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.message.setting.MsgSettingActivity;
import com.eldero.android.service.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Message settings: the user's subscriptions from the server, and switching one. */
@RunWith(RobolectricTestRunner.class)
public class MsgSettingActivityTest {

    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Row views only exist after layout; the 1080×1920 size decides how many are bound.
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join("|", ModuleScreens.texts(list.getChildAt(i))));
        }
        return rows;
    }

    private static String state(String appcode) {
        // A linear scan in which the first entry matching both the account and the appcode wins;
        // it returns null when none does.
        for (Object item : Backend.shared().data("modules").getJSONArray("subscriptions")) {
            JSONObject subscription = (JSONObject) item;
            if ("lin".equals(subscription.getString("account")) && appcode.equals(subscription.getString("appcode"))) {
                return subscription.getString("subscriptionState");
            }
        }
        return null;
    }

    @Test
    public void listsTheSubscriptionsAndSwitchesOne() {
        UserService users = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
        users.initUserDb(RuntimeEnvironment.getApplication());
        UserInfoBean lin = new UserInfoBean();
        lin.setLoginname("lin");
        lin.setName("Lin");
        lin.setMobile("13800000002");
        users.saveUserInfo(lin);

        ARouter.getInstance().build("/message/MsgSettingActivity").navigation();
        Intent intent = ModuleScreens.nextStarted();
        MsgSettingActivity activity = Robolectric.buildActivity(MsgSettingActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_setting_rv);
        // Waits until the server's answer has filled the adapter with both subscriptions.
        ModuleScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);

        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.get(0).contains("Traffic alerts") && shown.get(0).contains("Road works and closures"));
        assertTrue(shown.toString(), shown.get(1).contains("Weather"));

        String before = state("weather");
        // Child 1 is the weather row, as the text assertion above confirms.
        list.getChildAt(1).performClick();
        // The toast only appears once the switch call has answered, so waiting for it means the
        // backend state is already updated.
        ModuleScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A toggle: "0" becomes "1", and anything else (including "1" or null) becomes "0"; for
        // example, before = null gives expected "0".
        String expected = "0".equals(before) ? "1" : "0";
        assertEquals(expected, state("weather"));
        // An expected state of "1" calls for the subscribe toast, and "0" for the unsubscribe one.
        assertEquals("1".equals(expected) ? "订阅成功" : "已取消订阅", ShadowToast.getTextOfLatestToast());
    }
}
