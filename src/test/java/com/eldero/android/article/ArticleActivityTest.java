/*
 * Opens an article through its ARouter route with an InfoBean and a site id, and checks which
 * screen the route resolves to. That activity is built from the recorded intent. The test waits
 * until the activity has added a WebView and loaded HTML into it, then looks for the server's
 * title and body in that HTML and reads the comment count.
 */
package com.eldero.android.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.channel.ModuleScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The article detail, opened by the article route: the article from the server, shown once it arrives. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @Test
    public void showsTheArticleFromTheServer() {
        // The ids and type travel in the parcelable "infoEntity" extra. No title or body is set
        // here, so whatever the page shows comes from the server.
        InfoBean info = new InfoBean();
        info.setInfoId("a-1");
        info.setResourceId("r-1");
        info.setInfoType("1");
        // this product's route table sends the article route to its own screen (RoutePathReplace)
        ARouter.getInstance().build("/article/ArticleActivity").withParcelable("infoEntity", info).withString("siteId", "101").navigation();
        Intent intent = ModuleScreens.nextStarted();
        assertEquals(com.eldero.android.product.rgapp.article.activity.ArticleActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(com.eldero.android.product.rgapp.article.activity.ArticleActivity.class, intent).setup().get();

        ViewGroup page = activity.findViewById(R.id.webview_linearlayout);
        // The WebView is added to the container at run time, so the test waits for both its
        // presence and a loaded page.
        ModuleScreens.waitFor(() -> page.getChildCount() > 0
                && shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("New bridge opens on Monday"));
        assertTrue(html, html.contains("<p>The bridge opens to traffic at six.</p>"));
        assertEquals("2", ((TextView) activity.findViewById(R.id.comment_num_txt)).getText().toString());
    }
}
