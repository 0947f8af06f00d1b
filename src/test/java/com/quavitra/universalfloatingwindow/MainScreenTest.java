/*
 * Robolectric tests that build MainActivity through its full setup lifecycle and check the main
 * screen: the agreement dialog, the rating prompt, bottom-navigation fragment switching, the home
 * and settings contents and window insets. dialogTitled finds a shown dialog by its title, and
 * returningUser seeds preferences and re-runs App.onCreate before an activity is built.
 * Preferences written in a test carry over to activities built later in the same test, so several
 * tests build a second MainActivity to see what the stored values change. Those tests reset the
 * recorded dialogs first, so only the new activity's dialogs are searched.
 */
package com.quavitra.universalfloatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavitra.ads.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Scans every dialog Robolectric has recorded as shown and keeps only AlertDialogs still
     * showing. Their title view text is compared with the resolved string, and the first match is
     * returned, or null if none matches. The recorded list grows across activities in one test, so
     * a still-showing dialog of an earlier activity would also match.
     */
    static AlertDialog dialogTitled(MainActivity activity, int title) {
        String text = activity.getString(title);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                // The appcompat title view may be absent, which gives null, and contentEquals
                // compares its CharSequence, which may be styled text, by characters.
                TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                if (titleView != null && text.contentEquals(titleView.getText())) {
                    return (AlertDialog) dialog;
                }
            }
        }
        return null;
    }

    @Test
    public void agreementYesIsRememberedAndItsTextOpensTheLink() {
        // setup() takes the activity through create, start, resume and visible, so any dialog
        // shown during startup is already recorded.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog agreement = dialogTitled(activity, R.string.alert_agreement_title);
        assertNotNull(agreement);

        // Clicking the message view starts an ACTION_VIEW intent, which Robolectric records
        // instead of launching.
        agreement.findViewById(R.id.agreement_message).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://"));

        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, including the dismiss and the listener, before the
        // assertions read its effects.
        ShadowLooper.idleMainLooper();
        assertFalse(agreement.isShowing());
        // The answer is both stored under "isAgreed" and held by App.instance.
        assertTrue(PreferenceUtils.getPrefBoolean(activity, "isAgreed", false));
        assertTrue(App.instance.isAgreed());

        ShadowDialog.reset();
        // The new activity reads the stored flag, so it shows no agreement dialog.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(dialogTitled(next, R.string.alert_agreement_title));
    }

    @Test
    public void agreementNoLeavesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A missing dialog makes this call throw, which fails the test.
        dialogTitled(activity, R.string.alert_agreement_title).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(App.instance.isAgreed());
    }

    @Test
    public void navigationSwitchesFragmentsKeepsTheShownOneAndTheMenuActs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // Both fragments are added under these tags at startup; switching tabs only hides one and
        // shows the other, so both stay added.
        Fragment home = activity.fragmentManager.findFragmentByTag("home");
        Fragment settings = activity.fragmentManager.findFragmentByTag("settings");
        assertFalse(home.isHidden());
        assertTrue(settings.isHidden());

        nav.setSelectedItemId(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        assertTrue(home.isHidden());
        assertFalse(settings.isHidden());
        assertTrue(settings.isAdded() && home.isAdded());

        Bundle state = new Bundle();
        // The saved bundle holds which fragment was current, so an activity built from it comes
        // back on settings instead of home.
        controller.saveInstanceState(state).pause().stop().destroy();
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        assertEquals("settings", restored.currentFragment.getTag());

        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        nav.setSelectedItemId(R.id.nav_home);
        ShadowLooper.idleMainLooper();
        // performIdentifierAction returns true when the item is handled: the settings item moves
        // the bottom navigation to its settings tab, and the rate item starts the store page
        // intent.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_settings, nav.getSelectedItemId());
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_rate, 0));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
    }

    @Test
    public void homeAndSettingsOpenWithTheirViewsAndPreferences() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.fragmentManager.findFragmentByTag("home").getView();
        // The eight background and eight font swatches are tagged bg0 to bg7 and font0 to font7,
        // and index 0 is selected by default.
        for (int i = 0; i < 8; i++) {
            assertNotNull(home.findViewWithTag("bg" + i));
            assertNotNull(home.findViewWithTag("font" + i));
        }
        assertTrue(home.findViewWithTag("bg0").isSelected());
        assertTrue(home.findViewWithTag("font0").isSelected());
        assertEquals(activity.getString(R.string.start_show_windows), ((TextView) home.findViewById(R.id.start_button)).getText().toString());
        // The default time format and scroll duration are shown before the user picks any.
        assertEquals("HH:mm:ss.S", ((TextView) home.findViewById(R.id.time_format_select_text_view)).getText().toString());
        assertEquals("3s", ((TextView) home.findViewById(R.id.duration_gundong_select_text_view)).getText().toString());

        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.fragmentManager.findFragmentByTag("settings");
        for (String key : new String[]{"hold_on_notify", "font_setting", "share_app", "feedback", "privacy_policy", "developer_website"}) {
            // The key is the failure message, so a failing assertion names the missing preference.
            assertNotNull(key, settings.findPreference(key));
        }
        assertEquals("1.0", settings.findPreference("app_version").getSummary().toString());
        assertTrue(settings.findPreference("app_beian").isVisible());
    }

    @Test
    public void windowInsetsPadTheLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View drawer = activity.findViewById(R.id.drawerLayout);
        // Sends insets of 48 at the top and 24 at the bottom to the drawer layout, whose listener
        // turns the system bar insets into padding.
        ViewCompat.dispatchApplyWindowInsets(drawer, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 48, 0, 24)).build());
        assertEquals(48, drawer.getPaddingTop());
        assertEquals(24, drawer.getPaddingBottom());
    }

    /** A returning user's fourth launch, two days after the first. */
    static void returningUser() {
        // The first-launch time is set 3 × 24 × 3600 × 1000 = 259,200,000 ms before now. The last
        // factor is a long, so the product is computed as a long.
        App app = (App) RuntimeEnvironment.getApplication();
        PreferenceUtils.setPrefBoolean(app, "isAgreed", true);
        PreferenceUtils.setSettingLong(app, "gk_first_time", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        PreferenceUtils.setPrefInt(app, "gk_launcher_num", 3);
        // Re-running onCreate makes the app read the seeded values as a new process start would.
        app.onCreate();
    }

    @Test
    public void ratingPromptOpensTheStoreOrAsksLater() {
        returningUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = dialogTitled(activity, R.string.label_alert_market_score_title);
        // The positive button opens this package's store page and pushes "market_next_time" into
        // the future.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        long next = PreferenceUtils.getPrefLong(activity, "market_next_time", 0);
        assertTrue(next > System.currentTimeMillis());

        ShadowDialog.reset();
        // While the next time lies in the future, a newly built activity shows no prompt.
        assertNull(dialogTitled(Robolectric.buildActivity(MainActivity.class).setup().get(), R.string.label_alert_market_score_title));

        // Setting the next time to 0 makes the prompt due again. The negative button then starts
        // nothing but still defers the next prompt.
        PreferenceUtils.setSettingLong(activity, "market_next_time", 0);
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialogTitled(later, R.string.label_alert_market_score_title).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(later).getNextStartedActivity());
        assertTrue(PreferenceUtils.getPrefLong(later, "market_next_time", 0) > System.currentTimeMillis());
    }
}
