/*
 * A user is logged in through UserInfoDao, ZxActivicity is started through its intentActivity
 * factory, zhuxiao_tv is clicked, and the test waits for the outcome. Whether the write-off goes
 * through depends on the backend's data. The first test adds an account carrying the same token to
 * the backend's rgapp users, while the second uses a token that no account holds. called checks
 * that the backend received rgnewWriteOffByToken with exactly that token.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * 注销 of the older screens: the logged-in user's token goes to the portal's write-off; once it is done
 * the user is forgotten and the screen closes with RESULT_OK, a refusal is shown and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class AppprojectZxActivicityTest {

    /**
     * This saves the user and marks it logged in by name. The returned dao is what the tests later
     * use to see whether the user is still known.
     */
    private static UserInfoDao logIn(String name, String token, String loginname) {
        UserInfoBean user = new UserInfoBean();
        user.setName(name);
        user.setType("1");
        user.setToken(token);
        user.setLoginname(loginname);
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        dao.setLoginState(name, UserInfoDao.STATE_LOGIN);
        return dao;
    }

    private static ZxActivicity start() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ZxActivicity.intentActivity(caller);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ZxActivicity.class, intent).setup().get();
    }

    private static boolean called(String token) {
        return Backend.shared().received().stream()
                .anyMatch(r -> "rgnewWriteOffByToken".equals(r.interfaceId) && token.equals(r.param("token")));
    }

    @Test
    public void writeOffForgetsTheUserAndCloses() {
        // With true, this fastjson JSONObject keeps its keys in insertion order. The account
        // carries the same token and login name as the user logged in below.
        JSONObject account = new JSONObject(true);
        account.put("uuid", "zx-core-1");
        account.put("loginname", "zxcore01");
        account.put("token", "zx-core-token-1");
        Backend.shared().data("rgapp").getJSONArray("users").add(account);
        UserInfoDao dao = logIn("赵注销", "zx-core-token-1", "zxcore01");

        ZxActivicity activity = start();
        activity.zhuxiao_tv.performClick();

        // isFinishing becomes true only once the screen closes, so polling it waits for the whole
        // write-off call.
        assertTrue(Idle.until(activity::isFinishing, 10000));
        assertTrue(called("zx-core-token-1"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertFalse(dao.isLogin());
    }

    @Test
    public void refusedWriteOffIsShownAndTheUserStays() {
        UserInfoDao dao = logIn("钱未知", "zx-core-unknown", "zxcore02");

        ZxActivicity activity = start();
        activity.zhuxiao_tv.performClick();

        // The refusal arrives as this toast, and the user's record must still be readable by its
        // name afterwards.
        assertTrue(Idle.until(() -> "账号信息有误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(called("zx-core-unknown"));
        assertFalse(activity.isFinishing());
        assertEquals("钱未知", dao.getUserInfo().getName());
    }
}
