/*
 * Drives the AdMob and CSJ ad unions end to end under Robolectric. Setup points ServerApi at a
 * local AdServer loaded from unions.json, runs app startup again for a returning user, and waits
 * until both init adapters report success. Each test then asks GAD or a manager for a banner,
 * interstitial, rewarded video or splash. It checks the ordered strings that the shared Events
 * listener appends to the events list. Tests clear that list between ad kinds so each assertion
 * sees only one ad's callbacks.
 */
package com.quavitra.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.ugeno.template.flex.FlexTemplates;
import com.google.android.gms.ads.AdView;
import com.quavitra.ads.api.ServerApi;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.core.managers.BannerManager;
import com.quavitra.ads.core.managers.InterstitialManager;
import com.quavitra.ads.core.managers.RewardVideoManager;
import com.quavitra.ads.core.managers.SplashManager;
import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.listeners.InitListener;
import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.listeners.SplashListener;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.App;
import com.quavitra.universalfloatingwindow.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adserver.AdServer;

/**
 * The AdMob and CSJ unions through GAD and the managers, with the ad-config server's stand-in
 * listing their sources (src/test/resources/unions.json).
 */
@RunWith(RobolectricTestRunner.class)
public class UnionsTest {
    AdServer server;
    MainActivity activity;
    /**
     * Wrapped by Collections.synchronizedList so each add from a listener callback and each
     * contains check made while waiting happen under the list's lock. Tests compare it with
     * List.of in call order.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** Records what an ad tells its listener. */
    class Events implements BannerListener, InterstitialListener, RewardVideoListener, SplashListener, InitListener {
        @Override public void onShow() { events.add("show"); }
        @Override public void onClick() { events.add("click"); }
        @Override public void onClose() { events.add("close"); }
        /**
         * Only the code is kept, so a failure with code -1 is recorded as "failure -1" whatever
         * its message.
         */
        @Override public void onFailure(int code, String msg) { events.add("failure " + code); }
        @Override public void onLoad() { events.add("load"); }
        /**
         * Joins the three values with spaces: verify true, name "reward" and amount 1 give "reward
         * true reward 1".
         */
        @Override public void onReward(boolean verify, String name, int amount) { events.add("reward " + verify + " " + name + " " + amount); }
        @Override public void onSuccess() { events.add("success"); }
    }

    /**
     * The order matters. The server URL and the agreement, first-launch and resume preferences are
     * set before app.onCreate() is called a second time, so the startup it runs sees them. The
     * first launch is put 2 × 3600 × 1000 = 7,200,000 ms in the past. The activity is built only
     * after both adapters report isInitSuccess.
     */
    @Before
    public void returningUserWithServer() throws Exception {
        server = AdServer.start("src/test/resources/unions.json");
        ServerApi.baseUrl = server.url();
        App app = (App) RuntimeEnvironment.getApplication();
        PreferenceUtils.setPrefBoolean(app, "isAgreed", true);
        PreferenceUtils.setSettingLong(app, "first_launch_time", System.currentTimeMillis() - 2 * 3600 * 1000L);
        MainActivity.lastResumeTime = System.currentTimeMillis();
        app.onCreate();
        AdsTest.await("the unions' init", () -> GAD.getInitAdapter("admob").isInitSuccess() && GAD.getInitAdapter("csjplatform").isInitSuccess());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        // ServerApi.baseUrl is a static field, so it is reset once the server stops rather than
        // kept for the next test.
        server.stop();
        ServerApi.baseUrl = "";
    }

    void await(String event) throws InterruptedException {
        AdsTest.await(event, () -> events.contains(event));
    }

    /**
     * Full-screen ads are expected to show as the newest Dialog. Callers dismiss the returned
     * dialog to trigger the close callback.
     */
    static Dialog fullScreenAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void admobShowsABannerAnInterstitialAndARewardedVideo() throws Exception {
        GAD.getInitAdapter("admob").init(activity.getApplication(), new Union("admob"), new Events());
        await("success");
        // Drops the init "success" so the checks below see only banner callbacks.
        events.clear();
        FrameLayout container = new FrameLayout(activity);
        BannerManager banner = GAD.createBannerManager();
        banner.showBanner(activity, container, "admob-banner", new Events());
        // The banner is expected to add exactly one child, an AdView, to the empty container.
        AdsTest.await("the AdMob banner", () -> container.getChildCount() == 1);
        assertTrue(container.getChildAt(0) instanceof AdView);
        container.getChildAt(0).performClick();
        await("click");
        await("show");
        // The click must also reach the server, which is expected to log it with the ad source's
        // id as "click src-admob-banner".
        AdsTest.await("the click report", () -> server.reports().contains("click src-admob-banner"));

        events.clear();
        InterstitialManager interstitial = GAD.createInterstitialManager();
        interstitial.loadInterstitial(activity, "admob-interstitial", new Events());
        await("load");
        interstitial.showInterstitial(activity);
        fullScreenAd().dismiss();
        await("close");
        assertEquals(List.of("load", "show", "close"), events);
        // A shown interstitial is expected to stop being ready.
        assertFalse(interstitial.isReady());

        events.clear();
        RewardVideoManager reward = new RewardVideoManager();
        reward.loadRewardVideo(activity, "admob-reward", new Events());
        await("load");
        reward.showRewardVideo(activity);
        fullScreenAd().dismiss();
        await("close");
        // The reward callback is expected between show and close.
        assertEquals(List.of("load", "show", "reward true reward 1", "close"), events);
    }

    @Test
    public void csjShowsABannerFullScreenVideosAndASplash() throws Exception {
        List<String> init = new ArrayList<>();
        GAD.getInitAdapter("csjplatform").init(activity.getApplication(), new Union("csjplatform"), new InitListener() {
            @Override public void onSuccess() { init.add("success"); }
            @Override public void onFailure(int code, String msg) { init.add("failure " + code); }
        });
        // The check runs right after init returns with no wait, so the failure callback with code
        // -1 must already have arrived on the calling thread.
        assertEquals(List.of("failure -1"), init);

        // Dev mode is set on GAD itself rather than on a manager, so it is turned off again once
        // the banner checks are done.
        GAD.setDev(true);
        FrameLayout container = new FrameLayout(activity);
        GAD.createBannerManager().showBanner(activity, container, "csj-banner", new Events());
        await("show");
        assertEquals("点击开始下载", ShadowToast.getTextOfLatestToast());
        // The ad view is a ViewGroup whose first child takes the click. A child tagged "dislike"
        // is expected to remove the whole ad from the container.
        View ad = container.getChildAt(0);
        ((ViewGroup) ad).getChildAt(0).performClick();
        await("click");
        ad.findViewWithTag("dislike").performClick();
        assertEquals(0, container.getChildCount());
        GAD.setDev(false);

        events.clear();
        InterstitialManager interstitial = GAD.createInterstitialManager();
        interstitial.loadInterstitial(activity, "csj-interstitial", new Events());
        await("load");
        assertTrue(interstitial.isReady());
        interstitial.showInterstitial(activity);
        fullScreenAd().dismiss();
        await("close");
        assertEquals(List.of("load", "show", "close"), events);

        events.clear();
        RewardVideoManager reward = new RewardVideoManager();
        reward.loadRewardVideo(activity, "csj-reward", new Events());
        await("load");
        reward.showRewardVideo(activity);
        fullScreenAd().dismiss();
        await("close");
        // Here verify is true, name "0" and amount -1, so the recorded string is "reward true 0
        // -1".
        assertEquals(List.of("load", "show", "reward true 0 -1", "close"), events);

        events.clear();
        FrameLayout splashContainer = new FrameLayout(activity);
        // The splash container becomes the activity's content before the splash is requested.
        // Tapping its child tagged "skip" is expected to give close straight after show.
        activity.setContentView(splashContainer);
        new SplashManager().showSplash(activity, splashContainer, "csj-splash", new Events());
        await("show");
        splashContainer.findViewWithTag("skip").performClick();
        assertEquals(List.of("show", "close"), events);
    }

    @Test
    public void rewardVideoMovesOnWhenASourceFailsAndCarriesTheExtras() throws Exception {
        RewardVideoManager reward = new RewardVideoManager();
        reward.loadRewardVideo(activity, "reward-waterfall", java.util.Map.of("userId", "u-1", "customData", "level-3"), new Events());
        await("load");
        assertEquals("failure 1", events.get(0));
        assertTrue(reward.isReady());
        assertEquals("csjplatform", reward.currentAdapter.getUnion().getID());
        assertEquals("u-1", ((com.quavitra.ads.models.AdSrc) reward.adSrcs.get(0)).extras.get("userId"));
        reward.showRewardVideo(activity);
        fullScreenAd().dismiss();
        await("close");
        assertTrue(events.contains("reward true 0 -1"));
    }

    @Test
    public void flexTemplatesGiveTheLayoutOfARenderType() {
        // Two argument pairs, (0, 3) and (1, 16), are expected to give the same template string
        // containing "main_template", while (0, 9999) gives a different one. The first argument is
        // null in every call.
        FlexTemplates templates = new FlexTemplates();
        String column = templates.getTemplate(null, 0, 3);
        assertEquals(column, templates.getTemplate(null, 1, 16));
        assertTrue(column.contains("main_template"));
        assertFalse(column.equals(templates.getTemplate(null, 0, 9999)));
    }
}
