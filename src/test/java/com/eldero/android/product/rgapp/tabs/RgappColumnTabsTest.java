/*
 * Tests create the main screen's column tabs. Most come from the ARouter FragmentFactory service
 * through channelTab, and the life and radio tabs come from their routes. Each fragment is
 * attached to a fresh AppCompatActivity by show, which also stores that activity in host.
 * portalColumns must run before channelTab, because it writes the channel's category and columns
 * into the shared Backend data that the fragment asks for. The tests then check tab counts, the
 * column manager dialog, and the Intents that scan, search and radio clicks start; scanOnHomeTab
 * and the started-activity checks read host, so show must come first.
 */
package com.eldero.android.product.rgapp.tabs;

import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.channel.FactoryService;
import com.eldero.android.channel.bean.ChannelBean;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.home.ColumnDragDialogFragment;
import com.eldero.android.product.rgapp.home.RgHomeScrollFragment;
import com.eldero.android.product.rgapp.intent.ScoreWebviewActivity;
import com.eldero.android.product.rgapp.life.fragment.LifePageFragment;
import com.eldero.android.product.rgapp.media.fragment.BroadCastFragment;
import com.eldero.android.product.rgapp.media.fragment.MediaScrollFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's column tabs as FragmentFactory and the routes make them: 首页 and 融媒 (their
 * columns from the portal, one tab each, the column manager), 生活 (a Weex page) and 听广播 (opens
 * the radio page).
 */
@RunWith(RobolectricTestRunner.class)
public class RgappColumnTabsTest {

    /**
     * Set by show and replaced on every call; the scan helper and started-activity checks read the
     * activity last shown.
     */
    private AppCompatActivity host;

    private View show(Fragment fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        // commitNow attaches the fragment synchronously, so requireView can return its view at
        // once.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment.requireView();
    }

    /** The portal's columns of a channel: the category cateid under it, its four columns below. */
    private static void portalColumns(String channelId, String cateId, String... names) {
        Backend backend = Backend.shared();
        JSONArray channel = new JSONArray();
        // channelColumns maps the channel id to one entry, the category, whose parid is the
        // channel id.
        channel.add(new JSONObject().fluentPut("resourceid", cateId).fluentPut("resourcename", "分类").fluentPut("parid", channelId));
        backend.data("componentchannels").getJSONObject("channelColumns").put(channelId, channel);
        JSONArray resource = new JSONArray();
        // In the category's resource list, the category itself comes first with an empty parid,
        // then one column per name.
        resource.add(new JSONObject().fluentPut("resourceid", cateId).fluentPut("parid", "").fluentPut("resourcename", "分类"));
        for (int i = 0; i < names.length; i++) {
            // Column ids and order come from the index: for names ("要闻", "如皋") under "c", the
            // columns are c-0 with orderid 1 and c-1 with orderid 2, each with spec "list".
            resource.add(new JSONObject().fluentPut("resourceid", cateId + "-" + i).fluentPut("parid", cateId)
                    .fluentPut("resourcename", names[i]).fluentPut("orderid", i + 1).fluentPut("spec", "list"));
        }
        // The category is stored under cates with flag "<cateId>-v1" beside its resource list.
        backend.data("modules").getJSONObject("cates").put(cateId, new JSONObject().fluentPut("flag", cateId + "-v1").fluentPut("resource", resource));
    }

    private Fragment channelTab(String id, String name) {
        ChannelBean channel = new ChannelBean();
        channel.setId(id);
        channel.setName(name);
        // The offline Weex base is set on the test backend's URL.
        channel.setWeexOffline(Backend.shared().url() + "weex/");
        FactoryService factory = (FactoryService) ARouter.getInstance().build("/channel/FragmentFactory").navigation();
        // Which fragment class the factory returns is checked by each caller, for example
        // RgHomeScrollFragment for the home channel.
        return factory.getFromIndexFrame(channel);
    }

    @Test
    public void homeTabShowsThePortalColumnsAndTheirManager() {
        portalColumns("rg-home-ch", "rg-home-cate", "要闻", "如皋", "民生", "视频");
        Fragment fragment = channelTab("rg-home-ch", "首页");
        assertTrue(fragment instanceof RgHomeScrollFragment);
        View root = show(fragment);

        TabLayout tabs = root.findViewById(R.id.xTablayout);
        // Four column names were written, so the tab bar should end up with four tabs.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals(View.VISIBLE, root.findViewById(R.id.column_more_iv).getVisibility());

        root.findViewById(R.id.column_more_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The manager dialog is found by its "managerColumn" tag after the click and an idle of
        // the looper.
        ColumnDragDialogFragment manager = (ColumnDragDialogFragment) host.getSupportFragmentManager().findFragmentByTag("managerColumn");
        // More than four items means the manager's list holds more than the four portal columns.
        waitFor(() -> manager.binding.recy.getAdapter().getItemCount() > 4);
        manager.binding.managerCloseIv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the manager leaves the first tab selected.
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    /** The home tab's scan button, the scanner answering the text: what the tab opens next, or null. */
    private Intent scanOnHomeTab(View root, String text) {
        // The scan button starts the scanner activity on host; idle runs any work that click
        // posted.
        root.findViewById(R.id.top_scan_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scanner = shadowOf(host).getNextStartedActivity();
        // The application's queue is cleared, so the read on the next-but-one line sees only what
        // the scan result starts.
        shadowOf(host.getApplication()).clearNextStartedActivities();
        // receiveResult hands the scanner Intent's result back to host with the scanned text in
        // the "SCAN_RESULT" extra.
        shadowOf(host).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        return shadowOf(host.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aScanOnTheHomeTabOpensOnlyAWebAddress() {
        // Camera and storage permissions are granted first, so the scan button can start the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        portalColumns("rg-scan-ch", "rg-scan-cate", "要闻");
        View root = show(channelTab("rg-scan-ch", "首页"));

        // Plain text that is not a web address starts nothing, so the helper returns null.
        assertNull(scanOnHomeTab(root, "readme.js"));
        // An https address is passed on unchanged in the started activity's "url" extra.
        assertEquals("https://127.0.0.1/weex/index.js", scanOnHomeTab(root, "https://127.0.0.1/weex/index.js").getStringExtra("url"));
    }

    @Test
    public void mediaTabShowsItsColumnsAndSearchOpensTheSearchPage() {
        portalColumns("rg-media-ch", "rg-media-cate", "电视", "广播");
        Fragment fragment = channelTab("rg-media-ch", "融媒");
        assertTrue(fragment instanceof MediaScrollFragment);
        View root = show(fragment);

        TabLayout tabs = root.findViewById(R.id.xTablayout);
        waitFor(() -> tabs.getTabCount() == 2);
        // Unlike the home tab, the media tab hides the column manager icon.
        assertEquals(View.GONE, root.findViewById(R.id.column_more_iv).getVisibility());
        root.findViewById(R.id.search_top_ll).performClick();
        // The search page is started through the application, so its Intent is read from the
        // application's shadow.
        Intent search = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals("搜索", search.getStringExtra("title"));
    }

    @Test
    public void lifeTabShowsItsWeexPage() {
        String url = Backend.shared().url() + "weex/index.js";
        // The route passes the page address as the "url" extra.
        LifePageFragment fragment = (LifePageFragment) ARouter.getInstance().build("/rgapp/life/LifePageFragment").withString("url", url).navigation();
        show(fragment);

        waitFor(() -> fragment.binding.container.getChildCount() > 0);
        // The Weex view added to the container carries its page URL as its tag.
        assertEquals(url, fragment.binding.container.getChildAt(0).getTag());
    }

    @Test
    public void radioTabOpensTheRadioPage() {
        String url = Backend.shared().url() + "rgapp/radio/index.html";
        BroadCastFragment fragment = (BroadCastFragment) ARouter.getInstance().build("/rgapp/media/BroadCastFragment").withString("url", url).navigation();
        View root = show(fragment);

        // click_tv starts ScoreWebviewActivity on host with the fragment's address.
        root.findViewById(R.id.click_tv).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ScoreWebviewActivity.class.getName(), started.getComponent().getClassName());
        ScoreWebviewActivity radio = Robolectric.buildActivity(ScoreWebviewActivity.class, started).setup().get();
        WebView webView = radio.findViewById(R.id.cordova_webview);
        // Runs the looper in 20 ms steps, up to 250 of them, until the WebView reports a loaded
        // URL.
        for (int i = 0; i < 250 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, radio.findViewById(R.id.top_share_iv).getVisibility());
    }
}
