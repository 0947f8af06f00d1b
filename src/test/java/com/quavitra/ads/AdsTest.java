/*
 * Each test starts AdServer from a stub file and points ServerApi and UnionApi at it. It stores
 * consent and a first launch two days back, then runs App.onCreate again. Tests open the app's
 * screens and poll with await until the expected views, or the server's recorded display and click
 * reports, appear. After each test the server stops and both base URLs go back to empty.
 */
package com.quavitra.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavitra.ads.api.ServerApi;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.mumudroidadapter.activitys.InterstitialActivity;
import com.quavitra.mumudroidadapter.api.UnionApi;
import com.quavitra.universalfloatingwindow.App;
import com.quavitra.universalfloatingwindow.MainActivity;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * The ad layer through the app's own entry points, with the ad servers' stand-in on this machine
 * and a returning user who agreed two days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    AdServer server;
    App app;

    @Before
    public void returningUserWithServer() throws Exception {
        server = AdServer.start("stubs/adserver/ads.json");
        ServerApi.baseUrl = server.url();
        UnionApi.baseUrl = server.url();
        app = (App) RuntimeEnvironment.getApplication();
        PreferenceUtils.setPrefBoolean(app, "isAgreed", true);
        // 2*24*3600 is 172800 in int arithmetic, then the 1000L factor makes the product long:
        // 172,800,000 ms.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        PreferenceUtils.setSettingLong(app, "first_launch_time", twoDaysAgo);
        PreferenceUtils.setSettingLong(app, "gk_first_time", twoDaysAgo);
        // Set to now here; the interstitial test sets it to 0 before it opens the main screen.
        MainActivity.lastResumeTime = System.currentTimeMillis();
        // Robolectric has already run onCreate before this method, so it runs again to read the
        // preferences and URLs set above.
        app.onCreate();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the static URLs keeps later tests from reaching a stopped server.
        ServerApi.baseUrl = "";
        UnionApi.baseUrl = "";
    }

    /**
     * Polls for up to 15000 ms, running tasks posted to the main looper between 20 ms sleeps so
     * replies from other threads get delivered. fail throws, which ends the loop.
     */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void adsStartWithTheUnionsOfTheServer() throws Exception {
        assertTrue(app.adsInitialized);
        assertNotNull(GAD.getInitAdapter("quavitra"));
        // The union's init sets the user id asynchronously, so the test waits before checking its
        // prefix.
        await("the union's init", () -> GAD.userId != null);
        assertTrue(GAD.userId.startsWith("user-"));
        // key_oaid defaults to empty here, so the wait ends once an id is stored; GAD must then
        // return the same value.
        await("the advertising id", () -> !PreferenceUtils.getPrefString(app, "key_oaid", "").isEmpty());
        assertEquals(PreferenceUtils.getPrefString(app, "key_oaid", ""), GAD.getOaid());
    }

    @Test
    public void homeShowsABannerFromTheFirstReadySourceAndReportsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.adContainerView);
        await("the banner", () -> container.findViewWithTag("adView") != null);
        View banner = container.findViewWithTag("adView");
        assertEquals("Floating Clock", ((TextView) banner.findViewWithTag("title")).getText().toString());
        // Reports are recorded as action and id strings, and both the source and the ad must be
        // reported.
        await("the display reports", () -> server.reports().contains("display src-banner") && server.reports().contains("display ad-banner"));
        // No report for the admob source shows that only the first ready source was used.
        assertFalse(server.reports().contains("display src-banner-admob"));

        banner.performClick();
        // The link opens from the application context, so the app's shadow records it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        await("the click reports", () -> server.reports().contains("click src-banner") && server.reports().contains("click ad-banner"));
        banner.findViewWithTag("close").performClick();
        // Close removes the banner from its container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void resumeLoadsAnInterstitialAndShowsIt() throws Exception {
        MainActivity.lastResumeTime = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the interstitial", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // peek leaves the intent queued, so getNextStartedActivity below takes the same one.
            return next != null && InterstitialActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals("mumu-interstitial", shown.getStringExtra("unitid"));
        // The interstitial screen is built from the intent the main screen started.
        InterstitialActivity screen = Robolectric.buildActivity(InterstitialActivity.class, shown).setup().get();
        await("the display report", () -> server.reports().contains("display ad-interstitial"));
        screen.findViewById(com.quavitra.mumudroidadapter.R.id.adopen).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        await("the click report", () -> server.reports().contains("click ad-interstitial"));
        screen.findViewById(com.quavitra.mumudroidadapter.R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void splashAdShowsAndItsSkipLeadsOnToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by one second runs the splash's delayed work before the waits.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await("the splash ad", () -> splash.adContainer != null && splash.adContainer.findViewWithTag("close") != null);
        await("the display report", () -> server.reports().contains("display ad-splash"));
        splash.adContainer.findViewWithTag("close").performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdFailureLeadsOnToTheMainScreen() throws Exception {
        // Stopping the server before the splash opens makes its ad requests fail.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
