/*
 * The test opens a WeexPage and calls the auth module's authWithFace with a name and ID-card JSON
 * and the page's callback, then waits. The first test checks that the backend received
 * initialize.do carrying the name and certify.do carrying a certifyId that begins with certify-.
 * It then expects the answer to be false with the cancel message. With an empty name the call ends
 * in a toast alone, and no answer ever reaches the page.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.weex.WeexPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The face certification a page calls as "auth": it starts a certification for the name on the
 * certification server (a setting, here the stand-in backend), asks where to verify it and hands that to
 * Alipay's verification, whose stand-in ends every verification as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class AppprojectSweepFaceModuleTest {

    @Test
    public void certificationRunsUpToAlipaysVerification() {
        // The certification URL is checked before anything is called, so a failure here points at
        // the settings rather than at a missing request.
        assertTrue(AppConfig.certifyUrl.startsWith(Backend.shared().url()));
        WeexPage page = WeexPage.open();
        page.call("auth", "authWithFace", "{\"name\":\"周认证\",\"idcard\":\"320102199202021234\"}", WeexPage.CALLBACK);

        WeexPage.waitFor(() -> !page.answers.isEmpty());
        assertEquals(false, page.lastAnswer().get("result"));
        assertEquals("您已取消扫脸", page.lastAnswer().get("message"));
        assertTrue(Backend.shared().received().stream()
                .anyMatch(r -> r.path.endsWith("/login/initialize.do") && "周认证".equals(r.param("name"))));
        assertTrue(Backend.shared().received().stream()
                .anyMatch(r -> r.path.endsWith("/login/certify.do") && r.param("certifyId", "").startsWith("certify-")));
    }

    @Test
    public void aCertificationWithoutANameIsRefused() {
        WeexPage page = WeexPage.open();
        page.call("auth", "authWithFace", "{\"name\":\"\",\"idcard\":\"320102199202021234\"}", WeexPage.CALLBACK);

        WeexPage.waitFor(() -> "errCode:-1,errMsg:".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.answers.isEmpty());
    }
}
