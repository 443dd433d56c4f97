/*
 * Starts the jssdk WebviewActivity on a first article with optional next-content extras, then
 * calls the open-next-content invoker from inside it. Each test checks whether the next article
 * replaces the page. Replacement means a new WebviewActivity carrying nextUrl and nextTitle as its
 * url and title, while the current page finishes.
 */
package com.drabetro.client.event.invoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.eldero.android.jssdk.R;
import com.eldero.android.jssdk.intent.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The page's call "open the next content" in the link page (jssdk.intent.WebviewActivity). */
@RunWith(RobolectricTestRunner.class)
public class ClientNextContentInvokerTest {

    /**
     * Every page starts on the same first article; the caller's intent supplies only the
     * next-content extras. setup takes the activity through to resumed, so its WebView exists.
     */
    private WebviewActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "http://127.0.0.1/articles/first.html").putExtra("title", "第一篇");
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private void invoke(WebviewActivity activity) {
        // The invoker is given the page's own WebView, found by the jssdk layout id.
        WebView webView = activity.findViewById(R.id.cordova_webview);
        new jssdkOpenNextContentEntity().invoke(activity, webView, "{}", "cbNext");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theNextLinkOpensInThePagesPlace() {
        WebviewActivity activity = start(new Intent()
                .putExtra("nextUrl", "http://127.0.0.1/articles/second.html").putExtra("nextTitle", "第二篇"));
        invoke(activity);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/articles/second.html", next.getStringExtra("url"));
        assertEquals("第二篇", next.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageOpenedWithUnCanNextOrWithoutANextLinkStays() {
        // With unCanNext set, the page stays even though a next link is present. Without nextUrl
        // there is nothing to open. In both cases the page neither starts a screen nor finishes.
        WebviewActivity closed = start(new Intent().putExtra("unCanNext", true)
                .putExtra("nextUrl", "http://127.0.0.1/articles/second.html"));
        invoke(closed);
        assertNull(shadowOf(closed).getNextStartedActivity());
        assertFalse(closed.isFinishing());

        WebviewActivity noNext = start(new Intent());
        invoke(noNext);
        assertNull(shadowOf(noNext).getNextStartedActivity());
        assertFalse(noNext.isFinishing());
    }
}
