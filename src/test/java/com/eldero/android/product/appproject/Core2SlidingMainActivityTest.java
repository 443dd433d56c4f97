/*
 * Robolectric tests of SlidingMainActivity and the home centre it holds. They cover the side
 * menu's layout, tabs built from the gateway's "channelfirst" answer, channel lists fed straight
 * into HomeCenterFragment.showChannels (six channels, and none), scan results handed to
 * onActivityResult, and two Weex module calls made through WeexPage. Tab pages are found by
 * fragment tag and checked as added or hidden.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.module.ChangeTabModule;
import com.eldero.android.product.appproject.module.NavigatorModule;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.channel.HomeCenterFragment;
import com.eldero.android.product.widget.ChannelMoreDialog;
import com.eldero.android.weex.WeexPage;
import com.google.android.material.tabs.TabLayout;
import com.taobao.weex.WXSDKEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The older sliding home: SlidingMainActivity hosts the home centre (component's HomeCenterFragment),
 * whose tabs are the channels of the gateway's "channelfirst"; the Weex modules of that version switch
 * its tab (ChangeTabModule) and open native screens (NavigatorModule).
 */
@RunWith(RobolectricTestRunner.class)
public class Core2SlidingMainActivityTest {

    /**
     * Full setup attaches HomeCenterFragment to main_fram and lets the screen start its channel
     * request.
     */
    private static SlidingMainActivity openSlidingHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlidingMainActivity.class);
        return Robolectric.buildActivity(SlidingMainActivity.class, intent).setup().get();
    }

    /**
     * Counts the gateway.do requests for "channelfirst" received so far. A higher count after
     * opening shows the screen made the request itself.
     */
    private static long channelCalls() {
        return Backend.shared().received().stream()
                .filter(r -> r.path.endsWith("gateway.do") && "channelfirst".equals(r.interfaceId)).count();
    }

    private static TabLayout tabs(SlidingMainActivity activity) {
        return activity.findViewById(R.id.home_tablayout);
    }

    /**
     * Tabs use a custom view, so the title is read from its tab_tv rather than from the tab's own
     * text.
     */
    private static String tabText(TabLayout tabLayout, int index) {
        return ((TextView) tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tab_tv)).getText().toString();
    }

    /** The side menu, shown, keeps its rows (the cache size at their end) off the content left at its side. */
    @Test
    public void theSideMenuShowsBesideTheContent() {
        SlidingMainActivity activity = openSlidingHome();
        activity.slidingMenu.showMenu();
        View root = activity.getWindow().getDecorView();
        // After showMenu, the decor is measured and laid out again at its current size, so the
        // window locations read below reflect the open menu.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        int[] size = new int[2];
        activity.findViewById(R.id.cache_size_tv).getLocationInWindow(size);
        int[] content = new int[2];
        activity.findViewById(R.id.main_fram).getLocationInWindow(content);
        // The cache text's right edge must not pass the content's left edge, which means the menu
        // and the content do not overlap.
        assertTrue(size[0] + activity.findViewById(R.id.cache_size_tv).getWidth() <= content[0]);
    }

    @Test
    public void slidingHomeShowsTheChannelsAsTabsAndAWeexPageSwitchesThem() throws Exception {
        long calls = channelCalls();
        SlidingMainActivity activity = openSlidingHome();
        TabLayout tabLayout = tabs(activity);
        // The server's answer gives four tabs; the wait allows up to 10 s.
        assertTrue(Idle.until(() -> tabLayout.getTabCount() == 4, 10000));
        assertTrue(channelCalls() > calls);
        assertEquals("首页", tabText(tabLayout, 0));
        assertEquals("生活帮", tabText(tabLayout, 2));
        HomeCenterFragment home = (HomeCenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fram);
        assertNotNull(home);
        // Tag "1" is the first tab's page, added when the tabs first appear.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1").isAdded());

        // Registration binds the Weex name "core2Application" to ChangeTabModule, so the page's
        // call reaches it.
        WXSDKEngine.registerModule("core2Application", ChangeTabModule.class);
        WeexPage page = new WeexPage(activity);
        // Index 2 is the third tab, 生活帮.
        page.call("core2Application", "changeTabBarIndex", "{\"index\":2}");

        assertEquals(2, tabLayout.getSelectedTabPosition());
        // Switching adds the third tab's page (tag "3") and hides the first page instead of
        // removing it.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("3").isAdded());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1").isHidden());
    }

    @Test
    public void pastFiveChannelsTheRestOpenFromTheMoreTab() {
        SlidingMainActivity activity = openSlidingHome();
        HomeCenterFragment home = (HomeCenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fram);
        List<ChannelBean> channels = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            ChannelBean channel = new ChannelBean();
            channel.setId("core2-c" + i);
            channel.setName("核心" + i);
            channels.add(channel);
        }
        // Six channels make five tabs: four channels, then 更多 as the fifth. The remaining two, 核心5
        // and 核心6, go to the more dialog, which is why its grid count is 2.
        home.showChannels(channels, false);

        TabLayout tabLayout = tabs(activity);
        assertEquals(5, tabLayout.getTabCount());
        assertEquals("核心4", tabText(tabLayout, 3));
        assertEquals("更多", tabText(tabLayout, 4));
        // The tap goes to the tab's custom view, and the looper is then idled so the dialog is
        // shown.
        tabLayout.getTabAt(4).getCustomView().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the first channel's page, opened before the channels are replaced, may show its own loading dialog
        List<android.app.Dialog> more = new ArrayList<>();
        // Only ChannelMoreDialog instances are kept; other shown dialogs are ignored.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ChannelMoreDialog) {
                more.add(dialog);
            }
        }
        assertEquals(1, more.size());
        GridView grid = more.get(0).findViewById(R.id.dialog_more_gridview);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void noChannelsFromTheServerShowsTheRetryView() {
        SlidingMainActivity activity = openSlidingHome();
        HomeCenterFragment home = (HomeCenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fram);
        // An empty list with true must show the home_limit retry view and hide the bottom bar.
        home.showChannels(new ArrayList<>(), true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_limit).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_bottom_ll).getVisibility());
    }

    @Test
    public void aScannedScriptPageOpensOnlyFromAWebAddress() {
        SlidingMainActivity activity = openSlidingHome();
        HomeCenterFragment home = (HomeCenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fram);
        // Starts left from setup are cleared, so the reads below see only what the scans start.
        shadowOf(activity).clearNextStartedActivities();

        // The result comes with request code 1234 and RESULT_OK. A bare name like "readme.js"
        // starts nothing.
        home.onActivityResult(1234, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "readme.js"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An https address opens a page and is passed on unchanged in the "url" extra.
        home.onActivityResult(1234, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://127.0.0.1/weex/index.js"));
        assertEquals("https://127.0.0.1/weex/index.js", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void olderNavigatorOpensAChannelNatively() throws Exception {
        WXSDKEngine.registerModule("core2Navigator", NavigatorModule.class);
        WeexPage page = WeexPage.open();
        // nativeModule "channel" asks for the channel screen. WeexPage.CALLBACK makes the module
        // answer, and that answer is read through lastAnswer.
        page.call("core2Navigator", "open",
                "{\"params\":{\"nativeModule\":\"channel\",\"channelid\":\"core2-chan\",\"channelname\":\"核心频道\"}}", WeexPage.CALLBACK);

        assertEquals(true, page.lastAnswer().get("result"));
        Intent next = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(WrapFragmentActivity.class.getName(), next.getComponent().getClassName());
        // The channel id and name travel in the BUNDLE_ZT bundle, under ZT_ID and ZT_NAME.
        assertEquals("core2-chan", next.getBundleExtra(WrapFragmentActivity.BUNDLE_ZT).getString(WrapFragmentActivity.ZT_ID));
        assertEquals("核心频道", next.getBundleExtra(WrapFragmentActivity.BUNDLE_ZT).getString(WrapFragmentActivity.ZT_NAME));
    }
}
