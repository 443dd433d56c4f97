/*
 * Drives the client's jssdk invokers the way a web page would: each invoke gets an activity, its
 * WebView, the argument JSON and a callback name. Each test then checks the outcome, which may be
 * the script evaluated back into the WebView, the next started activity, a dialog or a toast.
 * Sign-in state lives in AccountUtils and in the CloudBlobRequest token; signIn sets both, and
 * both are cleared before and after every test. Screens reached through ARouter need their path
 * put into its route table by route first.
 */
package com.drabetro.client.event.invoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.config.APPConfig;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.manager.OneClickLoginHelper;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.eldero.android.backend.Backend;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** The page's jssdk calls of the sign-in, link, video, category, mini program and built-in app kinds. */
@RunWith(RobolectricTestRunner.class)
public class ClientInvokersTest {

    /** A screen that stands for a route's target in these tests (no screen of the program holds the client routes). */
    public static class RouteTarget extends Activity {
    }

    private Activity activity;
    private WebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        activity.setContentView(webView);
        // Both stores are cleared so that each test begins signed out; the jsLogin and sfb link
        // tests depend on that.
        AccountUtils.clearUserInfo(activity);
        CloudBlobRequest.getInstance().setToken(null);
    }

    @After
    public void tearDown() {
        AccountUtils.clearUserInfo(activity);
        CloudBlobRequest.getInstance().setToken(null);
    }

    /**
     * Saves a user with only an id and a token, and hands the same token to CloudBlobRequest. Any
     * alias or other field a test expects afterwards must therefore come from the invoker's own
     * request.
     */
    static void signIn(Context context, String userId, String token) {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        userInfo.token = token;
        AccountUtils.saveUserInfo(context, userInfo);
        CloudBlobRequest.getInstance().setToken(token);
    }

    /** Lets ARouter find path, as a screen registering it would; the client routes are held by no screen here. */
    @SuppressWarnings("unchecked")
    static void route(String path) throws Exception {
        // Warehouse.routes is ARouter's static table of known paths. It is reached by reflection
        // because the field is not accessible from here.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        // The ARouter group is the first path segment. For /client/CommonActivity the second slash
        // is at index 7, so the group is client. A path with no second slash makes indexOf return
        // -1, and substring then throws.
        String group = path.substring(1, path.indexOf('/', 1));
        ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, path, group, -1, Integer.MIN_VALUE));
    }

    /**
     * Runs the tasks posted to the main looper, then takes the next started intent. Robolectric
     * removes that intent from its queue, so successive calls return successive starts, and null
     * once none is left.
     */
    private Intent next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Polls for a started intent until one appears or millis pass, and returns null on timeout.
     * The one-element array lets the lambda keep what it found, since a lambda cannot assign a
     * local variable.
     */
    private Intent nextWithin(long millis) {
        Intent[] found = new Intent[1];
        Idle.until(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null, millis);
        return found[0];
    }

    private String lastScript() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /**
     * Splits a callback script of the form name(json). For callback onUser the argument starts at
     * index 7, after the name and the opening parenthesis, and ends before the last character. On
     * a mismatch, the assertion message shows the whole script.
     */
    private static JSONObject argumentOf(String script, String callback) {
        assertTrue(script, script.startsWith(callback + "(") && script.endsWith(")"));
        return JSONObject.parseObject(script.substring(callback.length() + 1, script.length() - 1));
    }

    @Test
    public void getUserInfoAnswersTheSignedInUserWithThePageFields() {
        signIn(activity, "u-702", "tk-702");
        // Only the id and the token were stored, yet the alias, the mp_user_id and the later
        // getAlias check must be filled. This shows the invoker fetches the user and saves the
        // fetched fields. With no account asked about, is_follow is false.
        new jssdkGetUserInfo().invoke(activity, webView, "{}", "onUser");
        assertTrue(Idle.until(() -> lastScript() != null, 10000));
        JSONObject user = argumentOf(lastScript(), "onUser");
        assertEquals("u-702", user.getString("user_id"));
        assertEquals("Mo Fang", user.getString("alias"));
        assertEquals("3107", user.getString("mp_user_id"));
        assertEquals("tk-702", user.getString("token"));
        assertFalse(user.getBooleanValue("is_follow"));
        assertTrue(user.containsKey("theme_color"));
        assertEquals("Mo Fang", AccountUtils.getAlias(activity));
    }

    @Test
    public void getUserInfoWithABlogAccountTellsWhetherTheUserFollowsIt() {
        signIn(activity, "u-703", "tk-703");
        // The shared backend data is changed for this test only and restored in finally, because
        // the first getUserInfo test expects is_follow to be false.
        Backend.shared().data("clientblog").getJSONArray("mps").getJSONObject(0).put("is_follow", true);
        try {
            new jssdkGetUserInfo().invoke(activity, webView, "{\"mp_user_id\":\"3107\"}", "onUser");
            assertTrue(Idle.until(() -> lastScript() != null, 10000));
            JSONObject user = argumentOf(lastScript(), "onUser");
            assertEquals("u-703", user.getString("user_id"));
            assertTrue(user.getBooleanValue("is_follow"));
        } finally {
            Backend.shared().data("clientblog").getJSONArray("mps").getJSONObject(0).put("is_follow", false);
        }
    }

    @Test
    public void getUserInfoWhoseSignInExpiredAnswersTheStoredUser() {
        signIn(activity, "u-701", "tk-expired");
        // An empty argument is accepted like {}. With a token the server turns down, the answer is
        // still the stored user, token included, with no alias since none was stored.
        new jssdkGetUserInfo().invoke(activity, webView, "", "onUser");
        assertTrue(Idle.until(() -> lastScript() != null, 10000));
        JSONObject user = argumentOf(lastScript(), "onUser");
        assertEquals("u-701", user.getString("user_id"));
        assertEquals("tk-expired", user.getString("token"));
        assertNull(user.getString("alias"));
    }

    @Test
    public void getUserInfoOfTheFoodCardKindAnswersTheChosenCard() {
        signIn(activity, "u-701", "tk-701");
        new jssdkGetUserInfo().invoke(activity, webView, "{\"type\":\"foodCard\",\"corp_code\":\"c-12\"}", "onCard");
        // The foodCard kind answers only after a card is confirmed in a dialog, so the test waits
        // for that dialog before clicking confirm.
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirmBtn).performClick();
        // Idling lets the click's work finish before the script is read. The callback then carries
        // the corp code that was asked for and the chosen card's name, and the dialog is
        // dismissed.
        ShadowLooper.idleMainLooper();
        JSONObject card = argumentOf(lastScript(), "onCard");
        assertEquals("foodCard", card.getString("type"));
        assertEquals("c-12", card.getString("corp_code"));
        assertEquals("River Hall", card.getString("corp_name"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void jsLoginOfASignedOutUserStartsTheOneClickSignIn() {
        new jssdkJsLoginEntity().invoke(activity, webView, "{}", "onLogin");
        ShadowLooper.idleMainLooper();
        // Signed out, the call goes to one-click sign-in, which reports itself unavailable here
        // through a toast.
        assertEquals(OneClickLoginHelper.UNAVAILABLE, ShadowToast.getTextOfLatestToast());

        // The toast record is reset so that the null check below sees only the signed-in call,
        // which must show no toast.
        ShadowToast.reset();
        signIn(activity, "u-701", "tk-701");
        new jssdkJsLoginEntity().invoke(activity, webView, "{}", "onLogin");
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void mpVideoAsksForTheBlogVideoScreenWithThePost() throws Exception {
        // Without this route the call opens nothing, as the test of unrouted screens shows.
        route("/client/BlogVideoDetailActivity");
        new jssdkMpVideoEntity().invoke(activity, webView, "{\"id\":\"p-31\",\"mp\":true}", "cb");
        Intent intent = nextWithin(5000);
        assertEquals(RouteTarget.class.getName(), intent.getComponent().getClassName());
        VideoParams params = (VideoParams) intent.getSerializableExtra("videoParams");
        assertEquals("p-31", params.blogId);
        assertTrue(params.isMp);
    }

    @Test
    public void categoryAndMpHomeAskForTheCommonScreenOfTheirType() throws Exception {
        route("/client/CommonActivity");
        new jssdkOpenCategoryEntity().invoke(activity, webView,
                "{\"content\":\"{\\\"post_id\\\":\\\"cat-5\\\",\\\"title\\\":\\\"River towns\\\"}\"}", "cb");
        Intent intent = nextWithin(5000);
        // Category and account-home calls both target the common screen and differ only by the
        // type extra: 7 for category, 9 for account home.
        assertEquals(7, intent.getIntExtra("type", 0));
        assertEquals("cat-5", intent.getStringExtra("postId"));
        assertEquals("River towns", intent.getStringExtra("title"));

        new jssdkOpenMpHomeEntity().invoke(activity, webView, "{}", "cb");
        assertEquals(9, nextWithin(5000).getIntExtra("type", 0));
    }

    @Test
    public void aScreenNoRouteHoldsOpensNothing() {
        new jssdkOpenMpHomeEntity().invoke(activity, webView, "{}", "cb");
        new jssdkMpVideoEntity().invoke(activity, webView, "{\"id\":\"p-32\"}", "cb");
        // One wait covers both calls, since a start from either would make the result non-null.
        assertNull(nextWithin(500));
    }

    @Test
    public void applyStateOpensTheStatePageAndRefreshesTheUser() {
        signIn(activity, "u-702", "tk-702");
        // The state page is the blog-state address from APPConfig. The call also refreshes the
        // stored user, which the alias and mp user id checks wait for.
        new jssdkOpenApplyStateEntity().invoke(activity, webView, "{}", "cb");
        Intent intent = next();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(APPConfig.getBlogState(activity), intent.getStringExtra("url"));
        assertTrue(Idle.until(() -> "Mo Fang".equals(AccountUtils.getAlias(activity)), 10000));
        assertEquals("3107", AccountUtils.getMpUserId(activity));
    }

    @Test
    public void linkDetailOpensTheLinkInTheWebPage() {
        new jssdkOpenLinkDetailEntity().invoke(activity, webView,
                "{\"type\":\"article\",\"link\":\"https://town.example/story/12\",\"tool\":true}", "cb");
        Intent intent = next();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://town.example/story/12", intent.getStringExtra("url"));
    }

    @Test
    public void anSfbLinkOfASignedOutUserAsksToSignInToSfb() {
        // Signed out, an sfb link shows a dialog with the sfb sign-in title and confirm texts, and
        // starts no screen.
        new jssdkOpenLinkDetailEntity().invoke(activity, webView, "{\"type\":\"sufuban\",\"link\":\"https://sfb.example/service/3\"}", "cb");
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.sfb_dialog_tips), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.sfb_dialog_confirm), ((TextView) dialog.findViewById(R.id.tvRightBtn)).getText().toString());
        assertNull(next());
    }

    /** WeChat's side of the open SDK: keeps what a mini program launch asks for. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, so the test can only read and
         * reset the value through the class. It stays null unless a launch query arrives.
         */
        static String[] launched;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.getPath().endsWith("launchWXMiniprogram")) {
                launched = selectionArgs;
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A mini program opens in WeChat's app alone (its signature checked): without it WeChat is never asked. */
    @Test
    public void miniProgramWithoutWeChatIsNeverLaunched() {
        // Reset first, because the static field would otherwise keep a value from an earlier test.
        WeChatProvider.launched = null;
        // The provider is registered under the authority that the open SDK queries, so any launch
        // attempt would be recorded.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        new jssdkOpenMiniEntity().invoke(activity, webView,
                "{\"miniapp_id\":\"m-4\",\"miniapp_origin_id\":\"gh_4a11\",\"miniapp_url\":\"pages/home\"}", "cb");
        assertNull(WeChatProvider.launched);
        assertNull(next());
    }

    @Test
    public void builtInAppsOpenTheirPageOrFlutterModule() {
        // Here content is an object, not a string. The h5 kind with this id opens the political
        // page in WebviewActivity.
        new jssdkOpenBuildAppEntity().invoke(activity, webView, "{\"content\":{\"app_type\":\"h5\",\"buildin_app_id\":\"naoce\"}}", "cb");
        Intent political = next();
        assertEquals(WebviewActivity.class.getName(), political.getComponent().getClassName());
        assertEquals(APPConfig.getPoliticalUrl(activity), political.getStringExtra("url"));

        new jssdkOpenBuildAppEntity().invoke(activity, webView, "{\"content\":{\"app_type\":\"flutter\",\"buildin_app_id\":\"report\"}}", "cb");
        Intent report = next();
        // The flutter kind starts the local Flutter screen instead, with a channel name and the
        // root route as extras.
        assertEquals("com.drabetro.client.flutter.LocalFlutterActivity", report.getComponent().getClassName());
        assertEquals("com.st.app/report", report.getStringExtra("channelName"));
        assertEquals("/", report.getStringExtra("route"));

        new jssdkOpenBuildAppEntity().invoke(activity, webView, "{\"content\":{\"buildin_app_id\":\"unknown-app\"}}", "cb");
        assertNull(next());
    }
}
