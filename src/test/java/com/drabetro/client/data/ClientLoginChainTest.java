/*
 * Drives the sign-in chain through LoginRequest, LoginPresent, SFBUtils and ThirdLoginManager,
 * waiting for their asynchronous answers with Idle.until. Each test checks what its path leaves
 * behind: the stored user in AccountUtils, the token on CloudBlobRequest, SFB data and the
 * LoginEvents posted through EventBus. Every test starts and ends with no stored user and no
 * token. The test class itself is the EventBus subscriber and records each event's isLoggedIn.
 */
package com.drabetro.client.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.LoginEvent;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SFBUtils;
import com.drabetro.client.utils.ThirdLoginManager;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.eldero.android.product.Idle;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The sign-in chain's rules: the anonymous session, a refused one-click token, an expired sign-in, SFB and third-party sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ClientLoginChainTest {

    private Activity activity;
    /**
     * isLoggedIn of every LoginEvent, in order, so a test can check both how many events were
     * posted and what they said.
     */
    private final List<Boolean> events = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event.isLoggedIn);
    }

    @Before
    public void setUp() {
        // A bare Activity serves as the Context and as the host for dialogs and toasts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountUtils.clearUserInfo(activity);
        CloudBlobRequest.getInstance().setToken(null);
        // Registering needs the @Subscribe method above; unregistering in tearDown keeps one
        // test's instance from hearing the next test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AccountUtils.clearUserInfo(activity);
        CloudBlobRequest.getInstance().setToken(null);
    }

    /**
     * Stores a user and puts the same token on CloudBlobRequest, the state a finished sign-in
     * leaves, without asking the server.
     */
    private void signIn(String userId, String token, String alias) {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        userInfo.token = token;
        userInfo.alias = alias;
        AccountUtils.saveUserInfo(activity, userInfo);
        CloudBlobRequest.getInstance().setToken(token);
    }

    @Test
    public void theAnonymousSessionCarriesItsTokenButIsNoSignIn() {
        List<String> answers = new ArrayList<>();
        LoginRequest.getInstance(activity).anonymousLogin(answers::add);
        // Idle.until waits up to 10 s for an answer, and the assert fails if none came.
        assertTrue(Idle.until(() -> !answers.isEmpty(), 10000));
        assertTrue(answers.get(0).startsWith("anon-"));
        assertEquals(answers.get(0), CloudBlobRequest.getInstance().getToken());
        // The anonymous session sets its token and the ANONYMOUS user id, yet isLogin stays false,
        // and the one event posted says not logged in.
        assertEquals(AccountUtils.ANONYMOUS, AccountUtils.getUserId(activity));
        assertFalse(AccountUtils.isLogin(activity));
        assertEquals("[false]", events.toString());
    }

    @Test
    public void aRefusedOneClickTokenAnswersTheErrorAndSignsNoOneIn() {
        List<String> answers = new ArrayList<>();
        LoginRequest.getInstance(activity).oneKeyLogin("carrier-token-9", answers::add);
        assertTrue(Idle.until(() -> !answers.isEmpty(), 10000));
        // The answer is a JSON error whose code the test expects to be 20010, and neither a user
        // nor a token is stored.
        assertEquals(20010, JSONObject.parseObject(answers.get(0)).getIntValue("code"));
        assertFalse(AccountUtils.isLogin(activity));
        assertNull(CloudBlobRequest.getInstance().getToken());
    }

    @Test
    public void anExpiredSignInKeepsTheStoredUser() {
        signIn("u-702", "tk-gone", "Old name");
        List<String> answers = new ArrayList<>();
        LoginRequest.getInstance(activity).getUserInfo(answers::add);
        assertTrue(Idle.until(() -> !answers.isEmpty(), 10000));
        // The stored token is answered with code 402. refreshUserInfo must then keep the stored
        // alias and the signed-in state.
        assertEquals(402, JSONObject.parseObject(answers.get(0)).getIntValue("code"));
        new LoginPresent(activity).refreshUserInfo();
        // The condition never holds, so this only gives the refresh up to 500 ms to run before the
        // checks.
        Idle.until(() -> false, 500);
        assertEquals("Old name", AccountUtils.getAlias(activity));
        assertTrue(AccountUtils.isLogin(activity));
    }

    @Test
    public void aSignedOutUserIsNotAskedTheServerForTheUser() {
        List<String> answers = new ArrayList<>();
        LoginRequest.getInstance(activity).getUserInfo(answers::add);
        // With no user stored, no answer is expected within 500 ms.
        assertFalse(Idle.until(() -> !answers.isEmpty(), 500));
    }

    @Test
    public void anSfbUserSignedInKeepsTheSfbAccountTheServerKnows() {
        signIn("u-701", "tk-701", "Lin Qiao");
        SFBUtils.openSFB(activity, "https://sfb.example/service/8");
        // Opening SFB for a signed-in user stores the SFB token and uuid the server holds for
        // u-701.
        assertTrue(Idle.until(() -> "sfbtk-701".equals(AccountUtils.getSFBToken(activity)), 10000));
        assertEquals("sfb-701", AccountUtils.getSFBUuid(activity));
    }

    @Test
    public void aUserWithoutSfbIsAskedToSignInToSfb() {
        signIn("u-703", "tk-703", "Shen Yu");
        // A stored SFB uuid with an empty token counts as no SFB sign-in: the dialog asking to
        // sign in to SFB is shown, and no token is stored.
        AccountUtils.saveUserSFBInfo(activity, "sfb-stale", "");
        SFBUtils.openSFB(activity, "https://sfb.example/service/9");
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(activity.getString(R.string.sfb_dialog_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertNull(AccountUtils.getSFBToken(activity));
    }

    @Test
    public void thirdPartySignInWithoutTheAppTellsTheUser() {
        // With no Wechat client on the test device, authorize should only show a toast and post no
        // LoginEvent.
        ThirdLoginManager.getInstance(activity).authorize(ShareSDK.getPlatform(Wechat.NAME));
        // idleMainLooper runs the queued main-thread work, so the toast is shown before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.wechat_client_inavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }
}
