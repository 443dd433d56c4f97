/*
 * Checks what ShareHelper puts into the ShareSDK share parameters for each platform, and how it
 * opens the share screen through ARouter. Kept subclasses Platform and captures the params passed
 * to share, so no real sharing app is involved. ShareHelper keeps a single instance, so setUp
 * clears it by reflection before each test and then builds a new one on that test's activity. The
 * last test registers a route at runtime to show that the share screen opens only once its route
 * exists.
 */
package com.drabetro.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.drabetro.client.R;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.Helper.WXHelper;
import com.eldero.android.product.Idle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** What a share hands the platform (text, picture, link), the platforms' keys, and the share screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class ClientShareHelperTest {

    /** A platform that keeps what it was asked to share. */
    private static class Kept extends Platform {
        /**
         * The last params passed to share, or null if share was never called.
         */
        Platform.ShareParams shared;

        Kept(String name) {
            super(name);
        }

        @Override
        public void share(Platform.ShareParams params) {
            // Stores the params instead of sharing them, so assertions read exactly what the
            // helper built.
            shared = params;
        }
    }

    /**
     * An empty activity that the share screen's path is routed to, so the started intent can be
     * matched by class name.
     */
    public static class ShareScreen extends Activity {
    }

    private Activity activity;
    private ShareHelper helper;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One helper a process: a new process (as each test's app stands for) starts without one.
        Field instance = ShareHelper.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Setting the static INSTANCE field to null means getInstance below builds a helper for
        // this test's activity instead of reusing one from an earlier test.
        instance.set(null, null);
        helper = ShareHelper.getInstance(activity);
    }

    @Test
    public void aPageShareWithoutTextOrWebPictureGetsTheAppsTextAndIcon() {
        Kept moments = new Kept(WechatMoments.NAME);
        // Empty text and a local file name as the picture: the helper fills in the app's default
        // text and shares a local image file, not an image url.
        helper.shareWechatMoments(moments, "https://town.example/story/3", "story3.png", "Ferry timetable", "", 0);
        assertEquals(Platform.SHARE_WEBPAGE, moments.shared.getShareType());
        assertEquals("Ferry timetable", moments.shared.get("title"));
        // The default text is a string resource followed by a fixed suffix.
        assertEquals(activity.getString(R.string.the_wonderful_content_is_in_the_people_video) + "如e如皋", moments.shared.get("text"));
        assertEquals("https://town.example/story/3", moments.shared.get("url"));
        assertEquals("https://town.example/story/3", moments.shared.get("titleUrl"));
        // The picture ends up as a file on disk that must exist, and imageUrl stays null.
        assertTrue(new File((String) moments.shared.get("imagePath")).isFile());
        assertNull(moments.shared.get("imageUrl"));
        // Sharing also leaves the app's WeChat id as the AppId in ShareSDK's developer info for
        // Moments.
        assertEquals(WXHelper.APP_ID, ShareSDK.getPlatformDevInfo(WechatMoments.NAME).get("AppId"));
    }

    @Test
    public void aWebPictureAndTextAreSharedAsGiven() {
        Kept qq = new Kept("QQ");
        // A web picture url with the SHARE_IMAGE type: the given text and image url pass through
        // unchanged, and no local path is set.
        helper.shareQQ(qq, "https://town.example/story/4", "https://img.town.example/4.jpg", "Lantern night", "Photos from the square", Platform.SHARE_IMAGE);
        assertEquals(Platform.SHARE_IMAGE, qq.shared.getShareType());
        assertEquals("Photos from the square", qq.shared.get("text"));
        assertEquals("https://img.town.example/4.jpg", qq.shared.get("imageUrl"));
        assertNull(qq.shared.get("imagePath"));
    }

    @Test
    public void aLocalPictureIsSharedAloneAndNoPictureSharesNothing() {
        Kept weChat = new Kept("Wechat");
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A bitmap goes out as image data with SHARE_IMAGE, with no title and no link.
        helper.shareLocalPicWeChat(weChat, picture);
        assertEquals(Platform.SHARE_IMAGE, weChat.shared.getShareType());
        assertEquals(picture, weChat.shared.getImageData());
        assertNull(weChat.shared.get("title"));
        assertNull(weChat.shared.get("url"));

        Kept other = new Kept("Wechat");
        // A null bitmap and an empty path both stop before share, so shared stays null.
        helper.shareLocalPicWeChat(other, null);
        helper.shareLocalPicQQ(other, "");
        assertNull(other.shared);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theShareScreenGetsTheShareByItsRoute() throws Exception {
        ShareParams params = new ShareParams.Builder().shareUrl("https://town.example/story/5").title("Bridge repairs")
                .id("p-5").trackId("t-5").build();
        helper.showShareDialog(activity, params);
        // With no route registered for the share screen, nothing starts within 300 ms.
        assertFalse(Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 300));

        // Warehouse.routes is ARouter's static route table, and putting an entry in it by
        // reflection maps the share screen path to ShareScreen.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put("/client/ShareDialogActivity",
                RouteMeta.build(RouteType.ACTIVITY, ShareScreen.class, "/client/ShareDialogActivity", "client", -1, Integer.MIN_VALUE));
        helper.showShareDialog(activity, params);
        // The same call now starts ShareScreen, and the built params arrive as the shareParams
        // extra with the url and track id intact.
        assertTrue(Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareScreen.class.getName(), intent.getComponent().getClassName());
        ShareParams sent = (ShareParams) intent.getSerializableExtra("shareParams");
        assertEquals("https://town.example/story/5", sent.shareUrl);
        assertEquals("t-5", sent.trackId);
    }
}
