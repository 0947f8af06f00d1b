/*
 * Tests of startup: App's launch records and ad state after Robolectric creates it, and
 * SplashActivity's back handling and timed move to MainActivity.
 */
package com.quavitra.universalfloatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.quavitra.ads.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stats.LaunchStats;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appRecordsTheLaunchAndKeepsAdsOffUntilAgreed() {
        // Robolectric has already created App and run onCreate before the test, so the
        // first-launch values are stored: a first launch time, an install time equal to
        // LaunchStats.firstInstallTime, version code 1 and launch number 1. Ads stay off without
        // agreement.
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(PreferenceUtils.getPrefLong(app, "first_launch_time", 0) > 0);
        assertEquals(LaunchStats.firstInstallTime, PreferenceUtils.getPrefLong(app, "gk_first_time", 0));
        assertEquals(1, PreferenceUtils.getPrefInt(app, "gk_last_version_code", 0));
        assertEquals(1, PreferenceUtils.getPrefInt(app, "gk_launcher_num", 0));
        assertFalse(app.adsInitialized);

        // a second start of the process counts again; agreeing alone still waits for the first hour
        PreferenceUtils.setPrefBoolean(app, "isAgreed", true);
        // Running onCreate again counts a second launch.
        app.onCreate();
        assertEquals(2, LaunchStats.launchCount);
        assertFalse(app.adsInitialized);
    }

    @Test
    public void splashShowsItsLayoutIgnoresBackAndMovesOnAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_container));
        // onKeyDown returns true for back, so the key is consumed and the splash stays.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // After 1900 ms nothing has started; the next 100 ms reach 2000 ms, when MainActivity is
        // started and the splash finishes.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
