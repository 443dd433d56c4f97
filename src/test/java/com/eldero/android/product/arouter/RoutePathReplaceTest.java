/*
 * Shows that ARouter's PathReplaceService rewrites the module paths listed in it to the app's own
 * "/rgapp" screens. It also shows that other paths come back unchanged. build() applies the
 * replacement on its own, and forString() can be called directly on the service.
 */
package com.eldero.android.product.arouter;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutePathReplaceTest {

    /** Every path ARouter builds passes the replacer: module paths go to the app's own screens, others stay. */
    @Test
    public void modulePathsGoToTheAppsScreens() {
        // build() returns the rewritten path, so every navigation by a module path reaches the
        // app's screen.
        assertEquals("/rgapp/appproject/MainActivity", ARouter.getInstance().build("/main/MainActivity").getPath());
        assertEquals("/rgapp/config/FragmentFactory", ARouter.getInstance().build("/channel/FragmentFactory").getPath());
        PathReplaceService replace = ARouter.getInstance().navigation(PathReplaceService.class);
        assertEquals("/rgapp/intent/LiveWebviewActivity", replace.forString("/jssdk/WebviewActivity"));
        assertEquals("/rgapp/user/RgLoginActivity", replace.forString("/weex/WXLoginActivity"));
        // The match is case-sensitive: the lowercase form of a rewritten path is left as it is.
        assertEquals("/main/mainactivity", replace.forString("/main/mainactivity"));
        // A path that is not in the replacement list is returned unchanged.
        assertEquals("/message/MessageActivity", replace.forString("/message/MessageActivity"));
    }
}
