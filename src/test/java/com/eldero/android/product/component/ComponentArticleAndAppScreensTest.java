/*
 * Opens three kinds of page the way the app does: through each activity's static intent helper
 * called on a bare caller. started() then checks that the expected screen was asked for and builds
 * it from that intent. Articles load HTML into the last web view of their holder. Link and light
 * app pages load their address into the Cordova web view. The favourite tests log in with logIn()
 * and check the backend's stored "favorites". logOut() runs after every test, so the no-user test
 * starts as a guest.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.article.ArticleWebviewActivity;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * An info's article page, an info's link page and a light app page: what each shows, and keeping a
 * light app as a favourite, which needs a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentArticleAndAppScreensTest {

    /**
     * Fails the test if the next started activity is a different screen. If no activity was
     * started, the intent is null and the call throws.
     */
    private static <T extends Activity> T started(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user a test logged in is logged out again, so later tests start as guests. */
    @After
    public void logOut() {
        // This runs after every test, including tests that logged no one in. The name is the one
        // that the favourite test logs in with.
        new UserInfoDao().setLoginState("App fan", "1");
    }

    private static void logIn(String name, String uuid) {
        UserInfoBean user = new UserInfoBean();
        user.setName(name);
        user.setUuid(uuid);
        user.setLoginname(name);
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        dao.setLoginState(name, UserInfoDao.STATE_LOGIN);
    }

    @Test
    public void theArticlePageShowsTheArticleOfTheInfo() {
        InfoBean info = new InfoBean();
        // The article is looked up by the value set with setTitle. The summary text must appear in
        // the loaded page.
        info.setTitle("a-1");
        info.setSummary("New bridge opens on Monday");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleActivity.intentArticle(caller, info, "");
        ArticleActivity activity = started(caller, ArticleActivity.class);

        LinearLayout holder = activity.findViewById(R.id.webview_linearlayout);
        // The article's web view is the last child of the holder.
        WebView webView = (WebView) holder.getChildAt(holder.getChildCount() - 1);
        // The HTML is loaded asynchronously with loadDataWithBaseURL, so the test waits until a
        // load is recorded.
        Screens.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        // The page data is passed as the failure message, so a failing check prints the HTML that
        // was loaded.
        assertTrue(page.data, page.data.contains("New bridge opens on Monday"));
        assertTrue(page.data, page.data.contains("The bridge opens to traffic at six."));
        assertTrue(page.data, page.data.contains("County news"));
        // The comment count comes from a separate answer, so the test waits for it.
        Screens.waitFor(() -> "2".equals(((TextView) activity.findViewById(R.id.comment_num_txt)).getText().toString()));
    }

    @Test
    public void anUnknownArticleShowsTheEmptyView() {
        InfoBean info = new InfoBean();
        info.setTitle("no-such-article");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleActivity.intentArticle(caller, info, "");
        ArticleActivity activity = started(caller, ArticleActivity.class);
        Screens.waitFor(() -> activity.findViewById(R.id.nodata_exp).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theLinkPageOfAnInfoOpensItsAddressUnderItsTitle() {
        InfoBean info = new InfoBean();
        info.setTitle("7202");
        info.setSummary("Library opens on Sundays");
        // The address is carried in the type name, and the page loads it unchanged.
        info.setTypeName("https://app.county-news.example/info/7202");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleWebviewActivity.intentArticle(caller, info);
        ArticleWebviewActivity activity = started(caller, ArticleWebviewActivity.class);

        assertEquals("Library opens on Sundays", ((TextView) activity.findViewById(R.id.webview_title)).getText().toString());
        assertEquals("https://app.county-news.example/info/7202",
                shadowOf((WebView) activity.findViewById(R.id.cordova_webview)).getLastLoadedUrl());
        // The link page hides the collect button.
        assertEquals(View.GONE, activity.findViewById(R.id.top_collect_iv).getVisibility());
    }

    @Test
    public void aLoggedInUserKeepsTheLightAppAsFavourite() {
        logIn("App fan", "u-app-fan-1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // "la-1" is the light app's id and appears as "titleid" in the stored favourite.
        AppWebviewActivity.intentActivity(caller, "https://app.county-news.example/apps/bus", "Bus times", "", "", "la-1", "Bus times", "");
        AppWebviewActivity activity = started(caller, AppWebviewActivity.class);
        WebView webView = activity.findViewById(R.id.cordova_webview);
        Screens.waitFor(() -> "https://app.county-news.example/apps/bus".equals(shadowOf(webView).getLastLoadedUrl()));
        assertEquals("Bus times", ((TextView) activity.findViewById(R.id.webview_title)).getText().toString());
        View collect = activity.findViewById(R.id.top_collect_iv);
        // The button starts unselected: this user has no favourite for la-1 yet.
        assertFalse(collect.isSelected());

        collect.performClick();
        // The tap sends the request, and the button turns selected only after the answer, hence
        // the wait.
        Screens.waitFor(collect::isSelected);
        // The stored entry must match on user, app id and type "1" together.
        assertTrue(Backend.shared().data("component").getJSONArray("favorites").stream()
                .anyMatch(f -> "u-app-fan-1".equals(((JSONObject) f).getString("userId"))
                        && "la-1".equals(((JSONObject) f).getString("titleid"))
                        && "1".equals(((JSONObject) f).getString("type"))));

        // a second visit finds it kept; a tap drops it
        AppWebviewActivity.intentActivity(caller, "https://app.county-news.example/apps/bus", "Bus times", "", "", "la-1", "Bus times", "");
        // Built from the same caller: started() takes the next intent, which is this second start.
        AppWebviewActivity again = started(caller, AppWebviewActivity.class);
        View collectAgain = again.findViewById(R.id.top_collect_iv);
        // The kept favourite is found on the new page without any tap.
        Screens.waitFor(collectAgain::isSelected);
        collectAgain.performClick();
        Screens.waitFor(() -> !collectAgain.isSelected());
    }

    @Test
    public void withoutAUserTheCollectButtonOpensTheLogin() {
        // No one is logged in, because logOut() ran after the earlier tests.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppWebviewActivity.intentActivity(caller, "https://app.county-news.example/apps/clinic", "Clinic booking", "", "", "la-2", "Clinic booking", "");
        AppWebviewActivity activity = started(caller, AppWebviewActivity.class);
        activity.findViewById(R.id.top_collect_iv).performClick();
        // The tap opens RgLoginActivity instead of storing a favourite.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RgLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
