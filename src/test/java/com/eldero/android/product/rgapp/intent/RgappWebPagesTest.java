/*
 * Opens three page screens and checks what each one loads and shows. The Weex page is reached
 * through ARouter, and the light-app and article screens are built from intents that route returns
 * for their paths. loaded waits until the page's WebView reports a URL. Each test compares that
 * URL with an address under Backend.shared().url(), then checks the screen's own controls: the
 * toolbar and back button, the collect button that leads to login, or the hidden collect button on
 * articles.
 */
package com.eldero.android.product.rgapp.intent;

import static com.eldero.android.product.rgapp.RgappScreens.route;
import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.backend.Backend;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.WXPageActivity;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own page screens by their routes: the Weex page (/rgapp/WXPageActivity), a light app
 * (/rgapp/intent/AppWebviewActivity, with collecting) and an article's web page
 * (/rgapp/intent/ArticleWebviewActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RgappWebPagesTest {

    private static String loaded(WebView webView) {
        // waitFor polls until the WebView has loaded something, so the URL returned is never the
        // initial null.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void weexPageShowsThePageUnderItsTitle() {
        String url = Backend.shared().url() + "weex/index.js";
        // ARouter is called here without a context, so the intent is read from the application's
        // shadow. The next line confirms that this path resolves to WXPageActivity.
        ARouter.getInstance().build("/weex/WXPageActivity").withString("url", url).withString("title", "服务").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPageActivity.class.getName(), intent.getComponent().getClassName());
        WXPageActivity activity = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();

        // The page is rendered into the container asynchronously. Its first child carries the page
        // URL as its tag.
        waitFor(() -> activity.binding.wxpage.container.getChildCount() > 0);
        assertEquals(url, activity.binding.wxpage.container.getChildAt(0).getTag());
        assertEquals("服务", activity.binding.topToolbar.getTitle());
        assertEquals(View.VISIBLE, activity.binding.topToolbar.getVisibility());
        // This screen shows its title in topToolbar and hides the generic topbar.
        assertEquals(View.GONE, activity.findViewById(R.id.topbar).getVisibility());
        // The toolbar's left icon closes the screen.
        activity.binding.topToolbar.findViewById(R.id.topbar_left_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lightAppLoadsItsPageAndCollectingAsksForLogin() {
        String url = Backend.shared().url() + "rgapp/apps/bus.html";
        // route gives the intent for the path, and the extras the screen reads are added to it.
        Intent intent = route("/rgapp/intent/AppWebviewActivity").putExtra("url", url).putExtra("title", "公交查询")
                .putExtra("appId", "app-bus").putExtra("appName", "公交查询");
        AppWebviewActivity activity = Robolectric.buildActivity(AppWebviewActivity.class, intent).setup().get();
        assertEquals(url, loaded(activity.findViewById(R.id.cordova_webview)));

        View collect = activity.findViewById(R.id.top_collect_iv);
        // With no account signed in, collecting opens login and leaves the button unselected.
        collect.performClick();
        assertEquals(RgLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, collect.isSelected());
    }

    @Test
    public void articlePageLoadsTheArticleAddressWithoutCollecting() {
        String url = Backend.shared().url() + "rgapp/info/88.html";
        InfoBean info = new InfoBean();
        info.setInfoId("88");
        info.setInfotitle("城南菜场改造完成");
        info.setUrl(url);
        // The InfoBean travels as the "infoEntity" extra alongside the URL and title.
        Intent intent = route("/rgapp/intent/ArticleWebviewActivity").putExtra("url", url).putExtra("title", "新闻").putExtra("infoEntity", info);
        ArticleWebviewActivity activity = Robolectric.buildActivity(ArticleWebviewActivity.class, intent).setup().get();

        assertEquals(url, loaded(activity.findViewById(R.id.cordova_webview)));
        // Article pages hide the collect button that light apps show.
        assertEquals(View.GONE, activity.findViewById(R.id.top_collect_iv).getVisibility());
        assertTrue(activity.findViewById(R.id.webview_title) instanceof TextView);
    }
}
