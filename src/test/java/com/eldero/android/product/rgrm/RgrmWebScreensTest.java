/*
 * Opens each of the flavour's web screens with URL and TITLE extras and checks that the WebView
 * was asked to load that address and that the header shows the title, relying on Robolectric's
 * WebView shadow, which records loads rather than fetching them. It also calls the screen's
 * WebViewClient by hand to act out a failed load and the back link. The radio and shop fragments
 * are hosted in a bare FragmentActivity to check the screen they start and how the shop handles
 * back presses.
 */
package com.eldero.android.product.rgrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.base.ScoreWebviewActivity;
import com.eldero.android.product.rgrm.intent.LiveWebActivity;
import com.eldero.android.product.rgrm.intent.MyWebviewActivity;
import com.eldero.android.product.rgrm.intent.NewArticleWebActivity;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgrm.media.fragment.BroadCastFragment;
import com.eldero.android.product.rgrm.youzan.fragment.YouZanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The county flavour's web containers, opened by intent with an address and a title, and the radio tab that opens one. */
@RunWith(RobolectricTestRunner.class)
public class RgrmWebScreensTest {

    /**
     * Every container is pointed at this one address, so each assertion compares against the same
     * string.
     */
    private static final String PAGE = "http://127.0.0.1/rgrm/page.html";

    private static <T extends Activity> T open(Class<T> screen, String title) {
        // ISGOBACK and TOP_TYOE are sent empty, which keeps every case on whatever each screen
        // does for an empty value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("URL", PAGE).putExtra("TITLE", title).putExtra("ISGOBACK", "").putExtra("TOP_TYOE", "");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertShows(Activity activity, String title) {
        WebView webView = activity.findViewById(R.id.cordova_webview);
        // The shadow reports the address of the last loadUrl call made on this view.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(title, ((TextView) activity.findViewById(R.id.webview_title)).getText().toString());
    }

    @Test
    public void myWebviewShowsThePageAndItsTitle() {
        assertShows(open(MyWebviewActivity.class, "找回密码"), "找回密码");
    }

    @Test
    public void liveWebShowsThePageAndItsTitle() {
        assertShows(open(LiveWebActivity.class, "直播"), "直播");
    }

    @Test
    public void newArticleWebShowsThePageAndItsTitle() {
        assertShows(open(NewArticleWebActivity.class, "新闻"), "新闻");
    }

    @Test
    public void scoreWebviewShowsThePageAndItsTitle() {
        assertShows(open(ScoreWebviewActivity.class, "学习"), "学习");
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndBackClosesTheContainer() {
        MyWebviewActivity activity = open(MyWebviewActivity.class, "");
        WebView webView = activity.findViewById(R.id.cordova_webview);
        // The client the screen installed on its WebView; calling it directly acts out a failed
        // load, with the error callback first and the finished callback second, the order WebView
        // itself uses.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", PAGE);
        client.onPageFinished(webView, PAGE);
        // The error layout must be visible once both callbacks have run.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_rl).getVisibility());

        // The client must claim the back link by returning true, and handling it closes the
        // container.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/app/back"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRadioTabOpensItsPageInTheScoreContainer() {
        // A bare FragmentActivity hosts the fragment; commitNow makes the fragment's view exist
        // before the click below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BroadCastFragment.newInstance(PAGE)).commitNow();
        host.findViewById(R.id.click_tv).performClick();

        // The shadow records the started intent without launching anything, so its target and
        // extras can be read.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ScoreWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PAGE, started.getStringExtra("URL"));
    }

    @Test
    public void theShopTabShowsTheShopPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YouZanFragment shop = new YouZanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();

        assertEquals("如意购", ((TextView) host.findViewById(R.id.webview_title)).getText().toString());
        assertEquals(AppConfig.YouZanUrl, shadowOf((WebView) host.findViewById(R.id.view)).getLastLoadedUrl());
        // Checks that the shop address configured for this build points at the local host.
        assertTrue(AppConfig.YouZanUrl.startsWith("http://127.0.0.1"));
        // With no history the fragment returns false, leaving the back press to the host.
        assertEquals("a page without history leaves the back press to the host", false, shop.onBackPressed());
    }

    @Test
    public void backOnTheShopGoesBackOnePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YouZanFragment shop = new YouZanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        WebView page = host.findViewById(R.id.view);
        // Three history entries are pushed, making "#cart" the current page, so one back press
        // should land on "#goods".
        shadowOf(page).pushEntryToHistory(AppConfig.YouZanUrl);
        shadowOf(page).pushEntryToHistory(AppConfig.YouZanUrl + "#goods");
        shadowOf(page).pushEntryToHistory(AppConfig.YouZanUrl + "#cart");

        assertTrue(shop.onBackPressed());
        assertEquals(AppConfig.YouZanUrl + "#goods", page.getOriginalUrl());
    }
}
