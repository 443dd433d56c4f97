/*
 * Resolves the user service by its ARouter route and checks that a parsed user is stored, read
 * back and cleared by logout. It also checks that company accounts are parsed differently from
 * persons.
 */
package com.eldero.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.service.UserService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserModelTest {

    /** The user service keeps the logged-in user in the user store until logout. */
    @Test
    public void keepsTheUserUntilLogout() throws Exception {
        UserService users = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
        // Expects the user store to be empty when the test starts, so a user left behind by
        // another test would fail this assertion.
        assertNull(users.getUserInfo());
        UserInfoBean bean = users.parseUserInfo(new JSONObject("{\"loginname\":\"zhang3\",\"name\":\"张三\",\"uuid\":\"u-1\",\"isauthuser\":\"1\"}"));
        users.saveUserInfo(bean);
        assertEquals("张三", users.getUserInfo().getName());
        users.loginout();
        assertNull(users.getUserInfo());
    }

    /** A company user gets the company's fields; the person's ones keep their defaults. */
    @Test
    public void companyUserKeepsCompanyFields() throws Exception {
        UserService users = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
        // usertype 2 marks a company account. Although isauthuser is set in the input, parsing
        // leaves it at its empty default, which the second assertion checks.
        UserInfoBean bean = users.parseUserInfo(new JSONObject("{\"loginname\":\"corp\",\"usertype\":2,\"corname\":\"如皋报社\",\"isauthuser\":\"1\"}"));
        assertEquals("如皋报社", bean.getCorname());
        assertEquals("", bean.getIsauthuser());
    }
}
