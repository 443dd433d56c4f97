/*
 * Exercises SharePlugin through PluginHarness. GOT_SHARE_PLUGIN is a static switch shared by every
 * test in the run, so the After method turns it back on whatever a test set.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The SharePlugin, which hands the page's share to the share service the app routes to.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePluginTest {

    private PluginHarness harness;

    @Before
    public void setUp() {
        harness = new PluginHarness(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    @After
    public void restoreSwitches() {
        JssdkConfig.GOT_SHARE_PLUGIN = true;
    }

    @Test
    public void aShareWithoutAChosenPlatformIsCancelledWithoutAnAnswer() {
        String callbackId = harness.exec("SharePlugin", "onMenuShare",
                "[{\"titleStr\":\"便民服务\",\"shareUrlStr\":\"http://127.0.0.1/jssdk/demo.html\",\"contentStr\":\"一网通办\"}]");
        // No platform is chosen, so the plugin sends no result and nothing is stored for its
        // callback id.
        assertNull(harness.results.get(callbackId));
    }

    @Test
    public void aSwitchedOffShareOnlyShowsAToast() {
        // The switch is turned off before exec so the plugin takes its switched-off path and only
        // shows the toast.
        JssdkConfig.GOT_SHARE_PLUGIN = false;
        String callbackId = harness.exec("SharePlugin", "onMenuShare", "[{\"titleStr\":\"便民服务\"}]");
        assertNull(harness.results.get(callbackId));
        assertEquals("社交分享组件未被开启", ShadowToast.getTextOfLatestToast());
    }
}
