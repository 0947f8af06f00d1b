/*
 * Checks how an app plugs into the library's BaseSettingsActivity. A subclass supplies four links
 * and turns youth mode on, and the test opens the settings screen and taps its rows. The share row
 * is expected to start a chooser around a text intent carrying the share URL. The feedback,
 * privacy and developer rows are each expected to start an intent whose data is their URL. It ends
 * by showing a LoadingDialog on the same activity.
 */
package com.quavitra.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.PreferenceFragmentCompat;

import com.quavitra.commonlib.activitys.BaseSettingsActivity;
import com.quavitra.commonlib.widgets.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** How an app uses the library: its own settings screen with its own links. */
    public static class ExampleSettingsActivity extends BaseSettingsActivity {
        @Override
        public String getDeveloperWebsiteUrl() {
            return "https://example.org/";
        }

        @Override
        public String getFeedbackUrl() {
            return "https://example.org/feedback";
        }

        @Override
        public String getPrivacyPolicyUrl() {
            return "https://example.org/privacy";
        }

        @Override
        public String getShareUrl() {
            return "https://example.org/download";
        }

        @Override
        public boolean isYouthModeEnabled() {
            // The test expects the "isYouthMode" row to be visible because this returns true.
            return true;
        }
    }

    @Test
    public void settingsScreenShowsTheVersionAndOpensTheAppsLinks() {
        ExampleSettingsActivity activity = Robolectric.buildActivity(ExampleSettingsActivity.class).setup().get();
        // The main looper is idled before the fragment is looked up, so work posted during setup
        // has run.
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(screen.findPreference("isYouthMode").isVisible());
        assertEquals("1.0", screen.findPreference("app_version").getSummary().toString());

        screen.findPreference("share_app").performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share URL sits in EXTRA_TEXT of the intent wrapped in the chooser's EXTRA_INTENT,
        // not on the chooser itself.
        assertEquals("https://example.org/download", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // Each pair is a preference key and the URL its click is expected to open as the started
        // intent's data.
        String[][] links = {{"feedback", "https://example.org/feedback"}, {"privacy_policy", "https://example.org/privacy"},
                {"developer_website", "https://example.org/"}};
        for (String[] link : links) {
            screen.findPreference(link[0]).performClick();
            assertEquals(link[1], shadowOf(activity).getNextStartedActivity().getDataString());
        }

        LoadingDialog loading = new LoadingDialog(activity) {
        };
        loading.show();
        assertTrue(loading.isShowing());
    }
}
