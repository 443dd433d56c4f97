/*
 * Sends three failing requests through HttpUtils and reads what each callback was told. Outcome
 * records one answer string, and await runs the main looper until that string is set. The setup
 * points the app's servers at the shared Backend before each test. The test uses a plain
 * Application rather than the app's own.
 */
package com.eldero.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.eldero.android.backend.AppServers;
import com.eldero.android.backend.Backend;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

/**
 * How a request's failure reaches the RequestCallBack: the gateway's refusal, an HTTP error status
 * and a server that cannot be reached each end in onFail with their code and message, never in
 * onSuccess.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestErrorPathTest {

    private Backend backend;

    /** What the callback was told: "ok:<result>" or "fail:<code>:<message>". */
    private static final class Outcome extends RequestCallBack<String> {
        String told;

        @Override
        public void onSuccess(String s) {
            told = "ok:" + s;
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            told = "fail:" + errorCode + ":" + errorMsg;
        }

        /** Runs the main looper until the answer came (the requests deliver on the main thread). */
        String await() throws InterruptedException {
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
            while (told == null && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Returns null if no answer came within 20 seconds, so the caller's startsWith throws
            // or its equals fails.
            return told;
        }
    }

    @Before
    public void pointAtBackend() {
        backend = Backend.shared();
        // The gateway request names only a service and an interface, so the servers must point at
        // the backend before it is sent.
        AppServers.pointAt(backend);
    }

    @Test
    public void gatewayRefusalIsAFailureWithTheGatewaysMessage() throws Exception {
        Outcome outcome = new Outcome();
        HttpUtils.jpaasPost("jmportal", "noSuchInterface").upForms("flag", "1").execute(outcome);

        String told = outcome.await();
        // The gateway's refusal comes back as code -1, with a message naming the unknown
        // interface.
        assertTrue(told, told.startsWith("fail:-1:"));
        assertTrue(told, told.contains("noSuchInterface"));
    }

    @Test
    public void httpErrorStatusIsAFailureWithTheStatusAsCode() throws Exception {
        Outcome outcome = new Outcome();
        HttpUtils.post(backend.url() + "no/such/page.do").addParam("a", "1").execute(outcome);

        // A 404 response becomes a failure whose code is the status, with a message carrying the
        // same number.
        assertEquals("fail:404:网络错误(404)", outcome.await());
    }

    @Test
    public void unreachableServerIsANetworkFailure() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port from the system. Closing the socket at once leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Outcome outcome = new Outcome();
        HttpUtils.get("http://127.0.0.1:" + closedPort + "/list.do").addParam("page", "1").execute(outcome);

        // A refused connection maps to ApiException.NETWORK_ERROR with a fixed message, not to an
        // HTTP status.
        assertEquals("fail:" + ApiException.NETWORK_ERROR + ":网络连接失败，请检查网络", outcome.await());
    }
}
