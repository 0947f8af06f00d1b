/*
 * Tests of the settings fragment inside a freshly built MainActivity, which openSettings builds
 * before each test. answer() plays the system's reply to the last notification permission request.
 * The tests cover the notification switch with and without the runtime permission, the font list
 * changing App's cached typeface, link preferences and the version preference's tap counter.
 */
package com.quavitra.universalfloatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.fragments.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit creates a new instance for each test, so these fields always point to that test's own
     * activity.
     */
    MainActivity activity;
    SettingsFragment settings;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = (SettingsFragment) activity.fragmentManager.findFragmentByTag("settings");
    }

    /**
     * A result of 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. On 0 the permission is also
     * granted to the shadow application, so later permission checks see it. The result is
     * delivered by calling the callback directly.
     */
    void answer(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        if (result == 0) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // the system's delivery also ends the activity's pending request
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
    }

    @Test
    public void notificationSwitchAsksForThePermissionFromAndroid13() {
        SwitchPreference hold = settings.findPreference("hold_on_notify");
        // A click alone leaves the switch off until the request is answered; a denial keeps it off
        // and shows the failure toast.
        hold.performClick();
        assertFalse(hold.isChecked());
        answer(-1);
        assertFalse(hold.isChecked());
        assertEquals(activity.getString(R.string.check_permissions_result_failed), ShadowToast.getTextOfLatestToast());

        hold.performClick();
        // Once the permission is granted, the switch turns on and the value is stored under
        // "hold_on_notify".
        answer(0);
        assertTrue(hold.isChecked());
        assertTrue(PreferenceUtils.getPrefBoolean(activity, "hold_on_notify", false));

        hold.performClick();
        assertFalse(hold.isChecked());
        assertEquals(activity.getString(R.string.check_permissions_result_failed), ShadowToast.getTextOfLatestToast());
        // The click turns the switch back on without answer(), as the permission is already held.
        hold.performClick();
        assertTrue(hold.isChecked());
    }

    @Test
    public void notificationSwitchTurnsOnAtOnceBelowAndroid13() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed through reflection, and the finally block restores it so later tests
        // see the configured level again. At 32 the switch turns on at once and no permission
        // request is recorded.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            SwitchPreference hold = settings.findPreference("hold_on_notify");
            hold.performClick();
            assertTrue(hold.isChecked());
            assertNull(shadowOf(activity).getLastRequestedPermission());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void fontChoiceIsShownAppliedAndLoadedFromAssets() {
        ListPreference font = settings.findPreference("font_setting");
        // Filling the typeface cache first lets the test see that the change listener clears it.
        App.instance.getTypeface();
        // callChangeListener returns true when the listener accepts the value but does not store
        // it, so setValue follows to update the summary.
        assertTrue(font.callChangeListener("DejaVuSerif"));
        font.setValue("DejaVuSerif");
        assertEquals("DejaVuSerif", font.getSummary().toString());
        assertEquals("DejaVuSerif", App.instance.fontName);
        assertNull(App.instance.typeface);
        // The font is loaded from assets, differs from MONOSPACE, and later calls return the same
        // cached object.
        Typeface loaded = App.instance.getTypeface();
        assertNotSame(Typeface.MONOSPACE, loaded);
        assertSame(loaded, App.instance.getTypeface());

        font.callChangeListener("default");
        // "default" maps back to MONOSPACE.
        assertSame(Typeface.MONOSPACE, App.instance.getTypeface());
    }

    @Test
    public void linksOpenTheirPages() {
        // Each preference key is paired with the exact data string its ACTION_VIEW intent must
        // carry.
        String[][] links = {
                {"share_app", "https://www.appvendor.example/appdownload?id=10454&channel=xiaomi"},
                {"feedback", "https://www.appvendor.example/feedback/10454.html?showmode=simple"},
                {"privacy_policy", "https://www.appvendor.example/topic_detail/0632.html?showmode=simple"},
                {"developer_website", "https://www.appvendor.example/home.html"},
                {"app_beian", "https://beian.miit.gov.cn/"}};
        for (String[] link : links) {
            settings.findPreference(link[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent of its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[1], intent.getDataString());
        }
    }

    @Test
    public void versionGetsTheChannelFromTheSeventhTap() {
        Preference version = settings.findPreference("app_version");
        // Six taps leave the summary at the version name; the seventh appends the channel in
        // brackets.
        for (int i = 0; i < 6; i++) {
            version.performClick();
        }
        assertEquals("1.0", version.getSummary().toString());
        version.performClick();
        assertEquals("1.0 [xiaomi]", version.getSummary().toString());
    }
}
