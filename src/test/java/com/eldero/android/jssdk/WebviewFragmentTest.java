/*
 * Checks the web container fragments by opening them through their routes, in Robolectric. show()
 * turns a route into a fragment, gives it the postcard extras when routing did not, and commits it
 * into a fresh AppCompatActivity. loaded() then runs the main looper until the shadow WebView
 * records a loaded URL. The tests check the loaded page, the title bar, the error view after a
 * failed page, and the static JssdkConfig.GOT_SHARE_PLUGIN flag that the counting fragment clears.
 * That flag is shared by every test in the JVM, so restoreSwitches puts it back after each one.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.jssdk.intent.WebviewCountFragment;
import com.eldero.android.jssdk.intent.WebviewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * The web container fragments as their routes give them ("/jssdk/WebviewFragment",
 * "/jssdk/WebviewCountFragment", the page address under "loadUrl"), shown in a host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebviewFragmentTest {

    @After
    public void restoreSwitches() {
        // The counting-fragment test leaves this flag false, and the next test would start with
        // that value if it were not reset here.
        JssdkConfig.GOT_SHARE_PLUGIN = true;
    }

    private Fragment show(Postcard postcard) {
        // navigation() returns Object, so this cast only holds when the route resolves to an
        // AndroidX Fragment; any other type throws ClassCastException here.
        Fragment fragment = (Fragment) postcard.navigation();
        // ARouter 1.5.2 hands its extras to android.app and support-library fragments only; an AndroidX
        // fragment gets them as it would there
        if (fragment.getArguments() == null) {
            // Only fills in arguments when navigation set none, so a bundle that routing did
            // attach is kept as it is.
            fragment.setArguments(postcard.getExtras());
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The transaction adds the fragment by container id, so the frame needs an id that is
        // unique in the new window.
        container.setId(View.generateViewId());
        host.setContentView(container);
        // commitNow runs the transaction at once, so requireView() works as soon as show()
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment;
    }

    private static String loaded(View root) {
        WebView webView = root.findViewById(R.id.cordova_webview);
        // At most 250 rounds of 20 ms looper time plus a 20 ms sleep, which is about 5 s each of
        // looper and wall time; the loop stops early once a URL is recorded and returns null if
        // none ever is.
        for (int i = 0; i < 250 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            try {
                // idleFor only moves the looper clock; the real sleep lets background threads make
                // progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Puts the interrupt flag back and keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void theWebviewFragmentShowsItsPage() {
        Fragment fragment = show(ARouter.getInstance().build("/jssdk/WebviewFragment")
                .withString("loadUrl", "http://127.0.0.1/jssdk/news.html").withString("title", "要闻"));
        assertTrue(fragment instanceof WebviewFragment);
        View root = fragment.requireView();
        assertEquals("http://127.0.0.1/jssdk/news.html", loaded(root));
        assertEquals("要闻", ((TextView) root.findViewById(R.id.webview_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.top_rl).getVisibility());
    }

    @Test
    public void aPageThatLoadsAfterAFailedOneIsNotCoveredByTheErrorView() {
        Fragment fragment = show(ARouter.getInstance().build("/jssdk/WebviewFragment")
                .withString("loadUrl", "http://127.0.0.1/jssdk/news.html").withString("title", "要闻"));
        View root = fragment.requireView();
        WebView webView = root.findViewById(R.id.cordova_webview);
        loaded(root);
        // This is the client the fragment installed, and calling its callbacks directly acts out a
        // page load without any network.
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A failing load in the order a WebView reports it (start, error, finish) must leave the
        // error view shown.
        client.onPageStarted(webView, "http://127.0.0.1/jssdk/missing.html", null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "not found", "http://127.0.0.1/jssdk/missing.html");
        client.onPageFinished(webView, "http://127.0.0.1/jssdk/missing.html");
        assertEquals(View.VISIBLE, root.findViewById(R.id.error_rl).getVisibility());

        // A later load that succeeds must hide the error view again, so the error state does not
        // stick to the next page.
        client.onPageStarted(webView, "http://127.0.0.1/jssdk/news.html", null);
        client.onPageFinished(webView, "http://127.0.0.1/jssdk/news.html");
        assertEquals(View.GONE, root.findViewById(R.id.error_rl).getVisibility());
    }

    @Test
    public void theWebviewFragmentWithoutAnAddressStaysBlank() {
        // Only topType "1" is given and no loadUrl, so the page is not waited on: loaded() would
        // spend its whole timeout here.
        Fragment fragment = show(ARouter.getInstance().build("/jssdk/WebviewFragment").withString("topType", "1"));
        View root = fragment.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.top_rl).getVisibility());
        // A null last URL means loadUrl was never called on the WebView.
        assertEquals(null, shadowOf((WebView) root.findViewById(R.id.cordova_webview)).getLastLoadedUrl());
    }

    @Test
    public void theCountingFragmentLoadsARegisteredPageWithItsPlugins() {
        Fragment fragment = show(ARouter.getInstance().build("/jssdk/WebviewCountFragment")
                .withString("loadUrl", "http://127.0.0.1/jssdk/demo.html"));
        assertTrue(fragment instanceof WebviewCountFragment);
        assertEquals("http://127.0.0.1/jssdk/demo.html", loaded(fragment.requireView()));
        // Loading the counting fragment's page has set the shared flag false; restoreSwitches
        // undoes this after the test.
        assertEquals(false, JssdkConfig.GOT_SHARE_PLUGIN);
    }
}
