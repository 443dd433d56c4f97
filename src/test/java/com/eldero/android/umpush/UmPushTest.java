/*
 * Drives the push module's entry points directly. The Meizu receiver and the notify activity each
 * turn a message body into a start of the main screen flagged as an offline message. The
 * notification handler opens a link or the message list, and the push service routed by ARouter
 * reports disable and enable through a callback. Started screens are taken one by one from
 * ModuleScreens, whose nextStarted gives null once none are left.
 */
package com.eldero.android.umpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.callback.IUmengCallback;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.service.UmPushService;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Push: a message from the Meizu channel or the notify screen opens the main screen, a tapped notification opens its page. */
@RunWith(RobolectricTestRunner.class)
public class UmPushTest {

    /**
     * A message body whose extra field is itself a JSON string carrying the url, so the receiver
     * must parse twice to reach the link.
     */
    private static final String PAYLOAD = "{\"title\":\"Storm\",\"extra\":\"{\\\"url\\\":\\\"https://app.county-news.example/storm\\\"}\"}";

    @Test
    public void aMeizuMessageOpensTheMainScreenWithItsLink() {
        new UmPushMeizuReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("content", PAYLOAD));

        Intent started = ModuleScreens.nextStarted();
        // The started intent keeps both the link taken from inside extra and extra itself as the
        // raw inner string.
        assertTrue(started.getBooleanExtra("offlineMsg", false));
        assertEquals("https://app.county-news.example/storm", started.getStringExtra("url"));
        assertEquals("{\"url\":\"https://app.county-news.example/storm\"}", started.getStringExtra("extra"));
    }

    @Test
    public void theNotifyScreenHandsItsMessageOnWithoutALinkWhenExtraIsEmpty() {
        Intent intent = new Intent().putExtra("body", "{\"title\":\"Hello\",\"extra\":\"\"}");
        Robolectric.buildActivity(UmPushNotifyActivity.class, intent).setup();
        // The activity hands the message on after setup, so the check is repeated through waitFor
        // until a started screen shows up. An empty extra gives an empty url, not a missing one.
        ModuleScreens.waitFor(() -> {
            Intent started = ModuleScreens.nextStarted();
            if (started == null) {
                return false;
            }
            assertEquals("", started.getStringExtra("url"));
            assertTrue(started.getBooleanExtra("offlineMsg", false));
            return true;
        });
    }

    @Test
    public void aTappedNotificationOpensItsLinkOrTheMessageList() {
        UMessage withLink = new UMessage();
        withLink.extra.put("url", "https://app.county-news.example/msg/9");
        new UmPushNotifyHandler().launchApp(RuntimeEnvironment.getApplication(), withLink);
        Intent web = ModuleScreens.nextStarted();
        assertEquals("https://app.county-news.example/msg/9", web.getStringExtra("url"));

        // A message without extra falls back to the message list, and the final null shows that
        // each launch started exactly one screen.
        new UmPushNotifyHandler().launchApp(RuntimeEnvironment.getApplication(), new UMessage());
        Intent list = ModuleScreens.nextStarted();
        assertEquals("com.eldero.android.message.MessageActivity", list.getComponent().getClassName());
        assertNull(ModuleScreens.nextStarted());
    }

    @Test
    public void aNotificationWithALinkAndOtherKeysOpensOnlyItsLink() {
        UMessage withLink = new UMessage();
        withLink.extra.put("url", "https://app.county-news.example/msg/10");
        withLink.extra.put("id", "10");
        new UmPushNotifyHandler().launchApp(RuntimeEnvironment.getApplication(), withLink);
        assertEquals("https://app.county-news.example/msg/10", ModuleScreens.nextStarted().getStringExtra("url"));
        // Extra keys besides url do not add a second screen.
        assertNull(ModuleScreens.nextStarted());
    }

    @Test
    public void switchingPushOffAndOnIsReported() {
        UmPushService push = (UmPushService) ARouter.getInstance().build("/umpush/UmPushConfig").navigation();
        List<String> results = new ArrayList<>();
        IUmengCallback callback = new IUmengCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailure(String s, String s1) {
                results.add("failed " + s1);
            }
        };
        push.disable(RuntimeEnvironment.getApplication(), callback);
        push.enable(RuntimeEnvironment.getApplication(), callback);
        // a caller without a callback is allowed
        push.enable(RuntimeEnvironment.getApplication(), null);
        // The null-callback call adds nothing, so the list holds one ok for disable and one for
        // enable.
        assertEquals("[ok, ok]", results.toString());
    }
}
