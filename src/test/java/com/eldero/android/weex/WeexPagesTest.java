/*
 * Starts each Weex screen, either by intent extras or by its route, with a page served from
 * Backend's url. It then checks what the screen ended up showing: the rendered view tagged with
 * the page url, a hidden status view, the title bar, an error view or a warning dialog. Loading
 * and rendering finish asynchronously, so every check first waits through WeexPage.waitFor on a
 * view, dialog or backend condition.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.weex.intent.WXLoginActivity;
import com.eldero.android.weex.intent.WXPageActivity;
import com.eldero.android.weex.intent.WXPageFragment;
import com.eldero.android.weex.jhmp.JhmpPageActivity;
import com.eldero.android.weex.jhmp.JhmpPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Weex screens, started by intent or route with a page of the stand-in backend: the page is
 * loaded and put in the screen's container, or the screen shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexPagesTest {

    /**
     * The screens read the "url" and "title" extras; the application context is enough because
     * buildActivity uses the intent as given.
     */
    private static Intent intent(Class<?> screen, String url, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url).putExtra("title", title);
    }

    @Test
    public void pageActivityShowsThePageUnderItsTitle() {
        String url = Backend.shared().url() + "weex/index.js";
        WXPageActivity activity = Robolectric.buildActivity(WXPageActivity.class, intent(WXPageActivity.class, url, "首页")).setup().get();

        // Children appear only after the script is fetched and rendered, so asserting straight
        // after setup would find an empty container.
        WeexPage.waitFor(() -> activity.binding.wxpage.container.getChildCount() > 0);
        // The rendered root carries the requested url as its tag, which ties the view to this page
        // rather than to another one.
        assertEquals(url, activity.binding.wxpage.container.getChildAt(0).getTag());
        assertEquals(View.GONE, activity.binding.wxpage.statusView.getVisibility());
        assertEquals("首页", activity.binding.topbar.getTitle());
        assertEquals(View.VISIBLE, activity.binding.topbar.getVisibility());
        // Only the topbar is visible, with top_toolbar hidden, so the page shows a single title
        // bar.
        assertEquals(View.GONE, activity.findViewById(R.id.top_toolbar).getVisibility());
        // The topbar's left icon closes the screen.
        activity.binding.topbar.findViewById(R.id.topbar_left_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageActivityShowsTheErrorForAMissingPage() {
        String url = Backend.shared().url() + "weex/missing.js";
        WXPageActivity activity = Robolectric.buildActivity(WXPageActivity.class, intent(WXPageActivity.class, url, "缺失")).setup().get();

        // The loading image hides once the failure is settled, so waiting on it avoids reading the
        // status view too early.
        WeexPage.waitFor(() -> activity.binding.wxpage.imageLoading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.binding.wxpage.statusView.getVisibility());
        assertEquals(0, activity.binding.wxpage.container.getChildCount());
    }

    @Test
    public void loginActivityShowsTheLoginPage() {
        String url = Backend.shared().url() + "weex/login.js";
        WXLoginActivity activity = Robolectric.buildActivity(WXLoginActivity.class, intent(WXLoginActivity.class, url, "登录")).setup().get();

        WeexPage.waitFor(() -> activity.binding.wxpage.container.getChildCount() > 0);
        assertEquals(View.GONE, activity.binding.wxpage.statusView.getVisibility());
        assertEquals("登录", activity.binding.topbar.getTitle());
    }

    @Test
    public void pageFragmentFromItsRouteShowsThePage() {
        String url = Backend.shared().url() + "weex/index.js";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The route yields the fragment with its url argument set; commitNow attaches it
        // synchronously so binding exists before the wait starts.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/weex/WXPageFragment").withString("url", url).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        WXPageFragment page = (WXPageFragment) fragment;
        WeexPage.waitFor(() -> page.binding.container.getChildCount() > 0);
        assertEquals(url, page.binding.container.getChildAt(0).getTag());
    }

    @Test
    public void portalActivityStacksThePageAndCountsTheUse() {
        Backend backend = Backend.shared();
        String url = backend.url() + "weex/jhmp/app.js";
        JSONObject app = new JSONObject();
        app.put("appUrl", url);
        app.put("key", "portal-key");
        app.put("secret", "portal-secret");
        // The app entry is added to the backend's "jssdk" apps before the screen starts, so the
        // screen's check finds this url with its key.
        backend.data("jssdk").getJSONArray("apps").add(app);

        Intent intent = intent(JhmpPageActivity.class, url, "应用").putExtra("iconUrl", "");
        JhmpPageActivity activity = Robolectric.buildActivity(JhmpPageActivity.class, intent).setup().get();

        // The screen reports a use to the backend under interface "yyyhsjtj" with the app's key
        // and statisticsType "1"; waiting for that received request proves it was sent.
        WeexPage.waitFor(() -> backend.received().stream().anyMatch(r -> "yyyhsjtj".equals(r.interfaceId)
                && "portal-key".equals(r.param("key")) && "1".equals(r.param("statisticsType"))));
        // The page lives in a JhmpPageFragment inside R.id.container, looked up only after the
        // first wait.
        JhmpPageFragment page = (JhmpPageFragment) activity.getSupportFragmentManager().findFragmentById(com.eldero.android.weex.R.id.container);
        WeexPage.waitFor(() -> page.binding.wxpage.container.getChildCount() > 0);
        assertEquals("应用", page.binding.topbar.getTitle());
    }

    @Test
    public void portalActivityOfAnUnknownAppWarnsAndCloses() {
        String url = Backend.shared().url() + "weex/jhmp/unknown.js";
        JhmpPageActivity activity = Robolectric.buildActivity(JhmpPageActivity.class, intent(JhmpPageActivity.class, url, "未知")).setup().get();

        // This url is not among the backend's apps, so the screen warns; the wait covers the
        // asynchronous check before the dialog shows.
        WeexPage.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.eldero.android.jssdklib.R.id.dialog_msg_tv);
        assertEquals("此应用合法性校验失败，即将关闭", message.getText().toString());
        // Confirming the warning closes the screen.
        ShadowDialog.getLatestDialog().findViewById(com.eldero.android.jssdklib.R.id.dialog_positive_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReloadBroadcastRendersThePageAgainInANewInstance() {
        String url = Backend.shared().url() + "weex/index.js";
        WXPageActivity activity = Robolectric.buildActivity(WXPageActivity.class, intent(WXPageActivity.class, url, "首页")).setup().get();
        WeexPage.waitFor(() -> activity.binding.wxpage.container.getChildCount() > 0);
        // Kept so that after the reload the old instance can be checked as destroyed and the old
        // root compared by identity.
        com.taobao.weex.WXSDKInstance first = activity.mInstance;
        View firstPage = activity.binding.wxpage.container.getChildAt(0);

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent(com.taobao.weex.WXSDKInstance.ACTION_INSTANCE_RELOAD));
        // A different root object in the container means a fresh render, not the same view kept in
        // place.
        WeexPage.waitFor(() -> activity.binding.wxpage.container.getChildAt(0) != firstPage);
        assertTrue(first.isDestroy());
        assertEquals(url, activity.binding.wxpage.container.getChildAt(0).getTag());
    }
}
