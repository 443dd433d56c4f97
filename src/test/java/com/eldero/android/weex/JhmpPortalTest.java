/*
 * Checks the portal's add-app flow two ways. The option dialog, opened on a Weex page, reads the
 * logged-in user from the Weex storage adapter and orders the app on the shared backend. The count
 * service, called directly, answers each order with message text.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.weex.jhmp.JhmpCountService;
import com.eldero.android.weex.jhmp.JhmpOptionDialog;
import com.taobao.weex.WXSDKEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The portal's "add to my apps": the option dialog of a portal page and the count service
 * (/weex/JhmpCountModel) that orders the app for the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class JhmpPortalTest {

    /**
     * Shared by the callback's success and failure branches, so the test can wait on whichever
     * message arrived last.
     */
    private static String[] answer = new String[1];

    @Test
    public void optionDialogAddsTheAppForTheLoggedInUser() {
        // The user record is stored AES-encrypted with the app's key, in the form the dialog reads
        // from storage; its uuid becomes the order's loginid.
        String userInfo = EncryptUtils.encryptAES2HexString("{\"uuid\":\"user-9\",\"mobile\":\"13800000000\"}", BaseConfig.APPWORD, "");
        WXSDKEngine.getIWXStorageAdapter().setItem("userInfo", userInfo, null);
        WeexPage page = WeexPage.open();

        JhmpOptionDialog dialog = new JhmpOptionDialog.Builder(page.activity).setAppId("app-77").setTitle("便民服务").create();
        dialog.show();
        dialog.findViewById(com.eldero.android.weex.R.id.jhpm_addapp_ll).performClick();

        WeexPage.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest entry of the backend's orders list is the one this click made.
        JSONArray orders = Backend.shared().data("weex").getJSONArray("orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals("app-77", order.getString("resourceid"));
        assertEquals("user-9", order.getString("loginid"));
    }

    @Test
    public void optionDialogWithoutLoginAsksToLogIn() {
        // With the stored user removed, the dialog answers with the login prompt straight after
        // the click, so no waiting is needed.
        WXSDKEngine.getIWXStorageAdapter().removeItem("userInfo", null);
        WeexPage page = WeexPage.open();
        JhmpOptionDialog dialog = new JhmpOptionDialog.Builder(page.activity).setAppId("app-78").setTitle("便民服务").create();
        dialog.show();
        dialog.findViewById(com.eldero.android.weex.R.id.jhpm_addapp_ll).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countServiceRefusesToOrderTheSameAppTwice() {
        JhmpCountService service = ARouter.getInstance().navigation(JhmpCountService.class);
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                answer[0] = errMsg;
            }
        };
        service.lightorder("app-90", "user-90", "13900000000", callBack);
        // The first order for this app and user is answered as added. The repeated order comes
        // back with the already-added message, which answer then holds.
        WeexPage.waitFor(() -> "添加成功".equals(answer[0]));
        service.lightorder("app-90", "user-90", "13900000000", callBack);
        WeexPage.waitFor(() -> "应用已添加".equals(answer[0]));
    }
}
