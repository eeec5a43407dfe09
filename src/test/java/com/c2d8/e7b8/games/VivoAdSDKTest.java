/*
 * Checks VivoAdSDK.init against the stubbed VivoAdManager. When no media id is given, a loopback
 * HttpServer at the manifest's AD_SERVER plays the ad server. Each outcome is caught by an Outcome
 * callback. The ad SDK's init calls are counted, and their media ids read, from its log lines
 * under VivoAdManager.
 */
package com.c2d8.e7b8.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.c2d8.e7b8.stub.AdSDK;
import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.utils.Kits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class VivoAdSDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by serve and stopped after each test, so the port is free again for the next one.
     */
    private HttpServer server;

    /** Records the outcome that init reports. */
    private static class Outcome implements AdSDK.OnInitCallback {
        /**
         * Stays null until a callback arrives; the init helper polls it.
         */
        String result;

        @Override
        public void onInitSuccess() {
            result = "success";
        }

        @Override
        public void onInitError() {
            result = "error";
        }
    }

    /** Serves the ad server's answer at the manifest's AD_SERVER: 404 when answer is null. */
    private void serve(String answer) throws Exception {
        URI address = URI.create(Kits.getMetaData(app, "AD_SERVER"));
        // Binds loopback on the port that AD_SERVER names and serves its path, so the request
        // ADLoader builds from the same meta-data lands here.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), address.getPort()), 0);
        server.createContext(address.getPath(), exchange -> {
            // Only the query ADLoader builds for package com.c2d8.e7b8 and type 1 gets the answer.
            // Any other query, or a null answer, gets 404 with the body {}.
            boolean known = answer != null && exchange.getRequestURI().getQuery().equals("pkg=com.c2d8.e7b8&type=1");
            byte[] body = (known ? answer : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stays null in tests that never call serve.
        if (server != null) {
            server.stop(0);
        }
    }

    private String init(String mediaId) throws InterruptedException {
        Outcome outcome = new Outcome();
        new VivoAdSDK().init(app, "app-1", null, null, mediaId, outcome);
        // Polls up to 200 times, 25 ms apart (about 5 s), running the main looper each time. This
        // is needed because ADLoader answers from a background thread through a main-thread
        // Handler.
        for (int i = 0; i < 200 && outcome.result == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.result;
    }

    private String lastMediaIdOfAdSdk() {
        // The last init line the ad SDK logged, which ends with the media id it was given.
        return ShadowLog.getLogsForTag("VivoAdManager").get(ShadowLog.getLogsForTag("VivoAdManager").size() - 1).msg;
    }

    @Test
    public void initWithMediaIdSucceedsAndRepeatSucceedsAtOnce() {
        VivoAdSDK sdk = new VivoAdSDK();
        Outcome first = new Outcome();
        // A non-blank media id completes synchronously: the result is already set when init
        // returns, with no server involved.
        sdk.init(app, "app-1", null, null, "media-1", first);
        assertEquals("success", first.result);
        int adSdkInits = ShadowLog.getLogsForTag("VivoAdManager").size();

        Outcome second = new Outcome();
        // A second init on the same instance succeeds without calling VivoAdManager again, yet
        // still stores the new app id in the static APPID.
        sdk.init(app, "app-2", null, null, "media-1", second);
        assertEquals("success", second.result);
        assertEquals(adSdkInits, ShadowLog.getLogsForTag("VivoAdManager").size());
        assertEquals("app-2", VivoAdSDK.APPID);
    }

    @Test
    public void blankMediaIdInitsWithTheSplashMediaIdThatTheServerAnswers() throws Exception {
        serve("{\"contents\": [{\"adType\": 2, \"mediaId\": \"banner-9\"}, {\"adType\": 1, \"mediaId\": \"splash-9\"}]}");
        // A media id of one space counts as blank, so init asks the server. Of the two contents,
        // only the one with adType 1 is used, so the ad SDK receives splash-9.
        assertEquals("success", init(" "));
        assertTrue(lastMediaIdOfAdSdk().endsWith("splash-9"));
    }

    @Test
    public void noParametersOrNoServerReportsError() throws Exception {
        int adSdkInits = ShadowLog.getLogsForTag("VivoAdManager").size();
        // No server is listening yet, so the load fails and init reports error for the text "null"
        // that getMetaData gives for a missing key.
        assertEquals("error", init("null"));
        serve(null);
        // A 404 makes ADLoader pass null to onLoaded, which must also end in error, here for a
        // null media id.
        assertEquals("error", init(null));
        // Neither failure may reach VivoAdManager.
        assertEquals(adSdkInits, ShadowLog.getLogsForTag("VivoAdManager").size());
    }

    @Test
    public void blankServerMediaIdEndsInAdSdkFailureAndReportsError() throws Exception {
        serve("{\"contents\": [{\"adType\": 1, \"mediaId\": \"\"}]}");
        // The server's empty media id is passed on as it stands, and the ad SDK's blank check then
        // makes init fail.
        assertEquals("error", init(""));
        assertTrue(lastMediaIdOfAdSdk().endsWith("mediaId: "));
    }
}
