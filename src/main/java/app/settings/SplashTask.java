/*
 * Runs one of two splash steps by kind: 0 finds the ad container, creates a SplashManager and asks
 * it to show the splash ad with a TaggedWrapper as listener; any other kind opens MainActivity.
 */
package app.settings;

import android.content.Intent;

import com.quavitra.ads.core.managers.SplashManager;
import com.quavitra.universalfloatingwindow.MainActivity;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.SplashActivity;

import app.ads.adapters.TaggedWrapper;

/**
 * Splash screen task: 0 shows the splash ad in the ad container, 1 moves on to MainActivity.
 */
public final class SplashTask implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.adContainer = activity.findViewById(R.id.splash_container);
            activity.splashManager = new SplashManager();
            activity.splashManager.showSplash(activity, activity.adContainer, "YOUR_SPLASH_UNIT_ID", new TaggedWrapper((Object) activity, 0));
            return;
        }
        // Skipped once the splash is finishing, so a second run does not start MainActivity again;
        // finish() keeps back from returning to the splash.
        if (!activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
