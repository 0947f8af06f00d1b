package com.quavitra.universalfloatingwindow;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.quavitra.ads.api.ServerApi;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.mumudroidadapter.api.UnionApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adserver.AdServer;

/**
 * The start command (see README): Robolectric hosts the app. It creates the real App from the
 * manifest, this launches SplashActivity, lets it hand over and prints which screen shows. With
 * -Dads=true the ad servers' stand-in runs and the user is a returning one who agreed, so the
 * splash ad is tried.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AdServer server = null;
        if (Boolean.getBoolean("ads")) {
            server = AdServer.start("stubs/adserver/ads.json");
            ServerApi.baseUrl = server.url();
            UnionApi.baseUrl = server.url();
            App app = (App) RuntimeEnvironment.getApplication();
            PreferenceUtils.setPrefBoolean(app, "isAgreed", true);
            PreferenceUtils.setSettingLong(app, "first_launch_time", System.currentTimeMillis() - 2 * 3600 * 1000L);
            app.onCreate();
            System.out.println("Ad servers' stand-in: " + server.url());
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Showing: " + splash.getLocalClassName());
        boolean adShown = false;
        for (int i = 0; i < 200 && Shadows.shadowOf(splash).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            ViewGroup ad = splash.adContainer;
            if (!adShown && ad != null && ad.getChildCount() > 0) {
                adShown = true;
                System.out.println("Showing: the splash ad");
            }
        }
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Showing: " + main.getLocalClassName() + " (" + main.getTitle() + ")");
        if (server != null) {
            System.out.println("Ad reports: " + server.reports());
            server.stop();
        }
    }
}
