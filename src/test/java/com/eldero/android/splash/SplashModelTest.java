/*
 * Resolves the splash provider through its ARouter route, asks it for the splash and waits on the
 * callback. It then checks the parsed picture and that the shared test backend saw a call with the
 * splash interface id.
 */
package com.eldero.android.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.backend.Backend;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.product.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SplashModelTest {

    /** The splash provider, found by its route, fetches the splash through the gateway. */
    @Test
    public void requestSplashReadsTheBackendsSplash() {
        // The backend's count of received calls before the request marks where this test's own
        // calls begin in the shared list.
        int before = Backend.shared().received().size();
        SplashService splash = (SplashService) ARouter.getInstance().build("/splash/SplashModel").navigation();
        AtomicReference<SplashEntity> got = new AtomicReference<>();
        splash.requestSplash(new RequestCallBack<SplashEntity>() {
            @Override
            public void onSuccess(SplashEntity entity) {
                got.set(entity);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // Idle.until must report true, meaning the success callback filled the reference within
        // the given limit. onFail leaves the reference empty, so a failed request fails here.
        assertTrue(Idle.until(() -> got.get() != null, 10000));
        PicsBean pic = got.get().getPics().get(0);
        assertEquals("Local news, every morning", pic.getText());
        // The picture path comes back joined onto the backend's base url.
        assertEquals(Backend.shared().url() + "files/splash.png", pic.getPic());
        // Earlier tests' late calls may arrive after it, so the splash call is looked for among the
        // calls made since this test began, not taken last.
        List<Backend.Request> received = new ArrayList<>(Backend.shared().received());
        assertTrue(received.subList(before, received.size()).stream()
                .anyMatch(call -> "splash".equals(call.interfaceId)));
    }
}
