/*
 * Tests the Home screen fragment's controls: preset and custom colour swatches, checkboxes,
 * sliders, list choosers and tabs. Setup opens MainActivity, takes the view of the fragment tagged
 * "home" and counts each local ACTION_REFRESH_FLOAT_WINDOW broadcast in refreshes. Each test can
 * then check that a change is both stored in preferences and announced once. reopenHome builds a
 * fresh activity to show that stored values come back when the screen opens again.
 */
package com.quavitra.universalfloatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.quavitra.ads.utils.PreferenceUtils;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity activity;
    View home;
    /**
     * Written only by the receiver registered in setup. Read it through refreshes(), which first
     * lets queued broadcasts arrive.
     */
    int refreshes;

    @Before
    public void openHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = activity.fragmentManager.findFragmentByTag("home").getView();
        // LocalBroadcastManager delivers sendBroadcast through a main-thread handler, so the count
        // lags until the main looper is idled.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes++;
            }
        }, new IntentFilter("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
    }

    static View reopenHome() {
        // A fresh activity has none of this test's views, so whatever it shows came from stored
        // preferences.
        return Robolectric.buildActivity(MainActivity.class).setup().get().fragmentManager.findFragmentByTag("home").getView();
    }

    String pref(String key) {
        // The null default makes a missing key come back as null, so an unsaved value fails the
        // equality checks.
        return PreferenceUtils.getPrefString(activity, key, null);
    }

    static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null for a closed dialog or one of another type, so a caller expecting an open
        // androidx alert fails on use.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /**
     * Dialogs come from either the androidx or the framework AlertDialog class, and the two share
     * no type with getButton, so both casts are tried. Idling afterwards finishes work the
     * button's handler posted before the caller checks.
     */
    static void click(Dialog dialog, int button) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button) : ((android.app.AlertDialog) dialog).getButton(button)).performClick();
        ShadowLooper.idleMainLooper();
    }

    int refreshes() {
        ShadowLooper.idleMainLooper();
        return refreshes;
    }

    @Test
    public void presetsSelectOneSwatchStoreItsColourAndComeBack() {
        home.findViewWithTag("bg3").performClick();
        home.findViewWithTag("font5").performClick();
        ShadowLooper.idleMainLooper();
        // Tapping bg3 is expected to select it and clear the selection of bg0.
        assertTrue(home.findViewWithTag("bg3").isSelected());
        assertFalse(home.findViewWithTag("bg0").isSelected());
        // Each preset stores both its tag and a fixed colour: bg3 is "#FF0033" and font5 is
        // "#4B0082". One refresh per tap makes 2.
        assertEquals("bg3", pref("config_bg"));
        assertEquals("#FF0033", pref("config_bg_color"));
        assertEquals("font5", pref("config_font"));
        assertEquals("#4B0082", pref("config_font_color"));
        assertEquals(2, refreshes());

        View again = reopenHome();
        assertTrue(again.findViewWithTag("bg3").isSelected());
        assertTrue(again.findViewWithTag("font5").isSelected());
    }

    static ColorPickerView picker(AlertDialog dialog) {
        return dialog.findViewById(com.skydoves.colorpickerview.R.id.colorPickerView);
    }

    @Test
    public void customColourIsStoredOnOkAndCancelOnlyCloses() {
        home.findViewWithTag("bg6").performClick();
        AlertDialog dialog = latestAlert();
        assertEquals(activity.getString(R.string.choose_bg_color), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The looper is idled before the picker's colour is read, so work posted as the dialog
        // opened has run.
        ShadowLooper.idleMainLooper();
        // getHexCode gives eight hex digits with alpha first. Dropping the first two gives the
        // stored #RRGGBB form, so "FF12AB34" becomes "#12AB34".
        String color = "#" + picker(dialog).getColorEnvelope().getHexCode().substring(2);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("bg6", pref("config_bg"));
        assertEquals(color, pref("config_bg_color"));
        assertEquals(1, refreshes());

        home.findViewWithTag("font6").performClick();
        AlertDialog fontDialog = latestAlert();
        // Cancel only closes the dialog, and config_font stays "font0".
        click(fontDialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(fontDialog.isShowing());
        assertEquals("font0", pref("config_font"));
    }

    @Test
    public void pictureColourAsksForAccessThenPicksFromThePicture() {
        home.findViewWithTag("bg7").performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Without media access, bg7 first shows a framework AlertDialog. Its positive button leads
        // to the READ_MEDIA_IMAGES permission request.
        assertEquals(activity.getString(R.string.delete_downloaded_file_title), shadowOf(confirm).getTitle().toString());
        click(confirm, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The grant result 0 equals PackageManager.PERMISSION_GRANTED, and the app is expected to
        // confirm with the success toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(activity.getString(R.string.check_permissions_result_success), ShadowToast.getTextOfLatestToast());

        // With access granted, the same swatch now starts an ACTION_PICK for images instead of
        // asking.
        home.findViewWithTag("bg7").performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picture = Uri.parse("content://media/external/images/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 × 4 PNG is registered as the content behind the picture URI, so the app can open a
        // stream to it when the pick result arrives.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        AlertDialog colours = latestAlert();
        assertNotNull(picker(colours));
        click(colours, DialogInterface.BUTTON_POSITIVE);
        assertEquals("bg7", pref("config_bg"));
        // The picked colour is stored as # plus six upper-case hex digits.
        assertTrue(pref("config_bg_color").matches("#[0-9A-F]{6}"));

        home.findViewWithTag("font7").performClick();
        // No stream is registered for the "missing" URI, and the app is expected to answer with
        // the failed toast.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/missing")));
        assertEquals(activity.getString(R.string.check_permissions_result_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkBoxesStoreUnderTheirTagAndTheSwitchGatesPureTime() {
        int[] ids = {R.id.system_info_mem_usage, R.id.system_info_cpu_temp, R.id.system_info_batt_level, R.id.system_info_batt_temp,
                R.id.is_system_info_time, R.id.is_pure_time_mode, R.id.is_auto_format_time, R.id.is_render_by_html};
        for (int id : ids) {
            CheckBox box = home.findViewById(id);
            box.toggle();
            // The default !isChecked can never match, so the check passes only when the tag's key
            // was really written with the box's new state.
            assertEquals(box.isChecked(), PreferenceUtils.getPrefBoolean(activity, box.getTag().toString(), !box.isChecked()));
        }
        // One refresh per box, eight in all.
        assertEquals(ids.length, refreshes());

        CompoundButton accessibility = home.findViewById(R.id.key_accessibility);
        assertTrue(home.findViewById(R.id.is_pure_time_mode).isEnabled());
        // Turning the accessibility switch off disables the pure-time checkbox. The switch state,
        // the disabled box and the CPU-temperature box's stored check all return on a fresh
        // screen.
        accessibility.setChecked(false);
        assertFalse(home.findViewById(R.id.is_pure_time_mode).isEnabled());
        View again = reopenHome();
        assertFalse(((CompoundButton) again.findViewById(R.id.key_accessibility)).isChecked());
        assertFalse(again.findViewById(R.id.is_pure_time_mode).isEnabled());
        assertTrue(((CheckBox) again.findViewById(R.id.system_info_cpu_temp)).isChecked());
    }

    @Test
    public void slidersStoreFontSizeAndBackgroundAlpha() {
        ((Slider) home.findViewById(R.id.font_size_slider)).setValue(24);
        ((Slider) home.findViewById(R.id.bg_alpha_slider)).setValue(0.5f);
        // Slider values are stored as floats under "config_font_size" and "config_bg_alpha", with
        // one refresh per change.
        assertEquals(24f, PreferenceUtils.getPrefFloat(activity, "config_font_size", 0), 0);
        assertEquals(0.5f, PreferenceUtils.getPrefFloat(activity, "config_bg_alpha", 0), 0);
        assertEquals(2, refreshes());
    }

    @Test
    public void choosersStoreAndShowTheChoiceAndCheckItWhenOpenedAgain() {
        String[] formats = activity.getResources().getStringArray(R.array.time_format_array);
        home.findViewById(R.id.time_format_select_button).performClick();
        AlertDialog dialog = latestAlert();
        // performItemClick(null, 2, 2) picks position 2. The choice closes the dialog, is stored
        // as formats[2], shown in the text view and announced once.
        dialog.getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(formats[2], pref("config_time_format"));
        assertEquals(formats[2], ((TextView) home.findViewById(R.id.time_format_select_text_view)).getText().toString());
        assertEquals(1, refreshes());
        home.findViewById(R.id.time_format_select_button).performClick();
        // Opening the chooser again checks the stored choice, position 2.
        assertEquals(2, latestAlert().getListView().getCheckedItemPosition());

        String[] durations = activity.getResources().getStringArray(R.array.duration_gundong_array);
        home.findViewById(R.id.duration_gundong_select_button).performClick();
        latestAlert().getListView().performItemClick(null, 3, 3);
        assertEquals(durations[3], pref("config_duration_gundong"));
        assertEquals(durations[3], ((TextView) home.findViewById(R.id.duration_gundong_select_text_view)).getText().toString());
        // The refresh count adds up over the test: one for the time format and one for the
        // duration.
        assertEquals(2, refreshes());
        home.findViewById(R.id.duration_gundong_select_button).performClick();
        assertEquals(3, latestAlert().getListView().getCheckedItemPosition());
    }

    static void assertPageShown(View home, int tab) {
        // The frame must hold exactly three pages, with only the one at index tab visible and the
        // others GONE, not INVISIBLE.
        FrameLayout pages = home.findViewById(R.id.template_fragment_frame);
        assertEquals(3, pages.getChildCount());
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertEquals(i == tab ? View.VISIBLE : View.GONE, pages.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void aTabShowsItsPageAndIsSelectedAgainWhenTheScreenOpens() {
        ((TabLayout) home.findViewById(R.id.topbar_tab)).getTabAt(2).select();
        assertPageShown(home, 2);
        // Selecting a tab also stores its index in "config_tab_position", which a fresh screen
        // uses to select that tab and show its page.
        assertEquals(2, PreferenceUtils.getPrefInt(activity, "config_tab_position", 0));

        View again = reopenHome();
        assertEquals(2, ((TabLayout) again.findViewById(R.id.topbar_tab)).getSelectedTabPosition());
        assertPageShown(again, 2);
    }
}
