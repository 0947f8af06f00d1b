/*
 * Tests the floating window that FloatTextService puts on screen and the Home screen start button
 * that controls it. Robolectric only records the intents of started services, so services are
 * built and started by hand through ServiceControllers. Each one made through window() is kept in
 * a list and destroyed after the test. shown() advances the main looper before reading the
 * window's text, and the window count comes from the shadow WindowManager's view list. Tests set
 * preferences and system state first, then start a window and check what it shows or does.
 */
package com.quavitra.universalfloatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.services.FloatTextService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fx.BraviLinManager;
import app.runtime.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    int windows() {
        // Counts views added through the shadow WindowManager, so one more after a service starts
        // means one floating window was added.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().size();
    }

    final List<ServiceController<FloatTextService>> windows = new ArrayList<>();

    ServiceController<FloatTextService> window(int tab) {
        // startCommand(0, 1) passes flags 0 and start id 1. The tabIndex extra picks the tab the
        // window shows.
        ServiceController<FloatTextService> window = Robolectric.buildService(FloatTextService.class, new Intent().putExtra("tabIndex", tab)).create().startCommand(0, 1);
        windows.add(window);
        return window;
    }

    @After
    public void closeWindows() {
        // Destroying the controllers is expected to remove their windows and registry entries, so
        // the next test starts without them.
        windows.forEach(ServiceController::destroy);
    }

    static String shown(FloatTextService service) {
        // Moves the main looper clock 200 ms forward so posted text updates run before the time
        // text is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return service.getTimeText().getText().toString();
    }

    @Test
    public void startAsksForTheOverlayPermissionFirst() {
        // With overlay drawing denied, start must ask first. The positive button opens
        // ACTION_MANAGE_OVERLAY_PERMISSION for this package, and no service is started.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = activity.findViewById(R.id.start_button);
        start.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.overlay_permission_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.overlay_permission_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());

        // A second tap asks again. The negative button only closes the dialog and opens no
        // settings screen.
        start.performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startSavesTheTabTextShowsTheWindowAndStopsIt() {
        ShadowSettings.setCanDrawOverlays(true);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.topbar_tab)).getTabAt(1).select();
        ((TextInputLayout) activity.findViewById(R.id.text_input)).getEditText().setText("Hello");
        Button start = activity.findViewById(R.id.start_button);
        start.performClick();
        // Start saves the text box under "text_input" and sends the selected tab, 1, as the
        // tabIndex extra.
        assertEquals("Hello", PreferenceUtils.getPrefString(app, "text_input", ""));
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(FloatTextService.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("tabIndex", -1));
        assertEquals(activity.getString(R.string.stop_show_windows), start.getText().toString());

        int before = windows();
        // Runs the service from the very intent the activity sent, so it gets tab 1 and shows the
        // saved "Hello".
        ServiceController<FloatTextService> service = Robolectric.buildService(FloatTextService.class, started).create().startCommand(0, 1);
        assertNotNull(ServiceRegistry.runningServices.get("FloatTextService"));
        assertEquals(before + 1, windows());
        assertEquals("Hello", shown(service.get()));
        // Pausing and resuming the activity must keep the stop label while the service runs.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.stop_show_windows), start.getText().toString());

        start.performClick();
        assertEquals(FloatTextService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(activity.getString(R.string.start_show_windows), start.getText().toString());
        // The second tap only stops the service by intent. The registry entry and the window go
        // away only when the service is destroyed.
        service.destroy();
        assertNull(ServiceRegistry.runningServices.get("FloatTextService"));
        assertEquals(before, windows());
    }

    @Test
    public void timeTabShowsTheTimeAndTheEnabledFigures() {
        PreferenceUtils.setPrefString(app, "config_time_format", "HH:mm");
        PreferenceUtils.setPrefBoolean(app, "is_system_info_batt_level", true);
        PreferenceUtils.setPrefBoolean(app, "is_system_info_cpu_temp", true);
        PreferenceUtils.setPrefBoolean(app, "is_render_by_html", false);
        // EXTRA_TEMPERATURE is in tenths of a degree, so 315 shows as 31.5°C. Level 40 of scale 50
        // is 40 / 50 = 80%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Used memory is 4000 − 1000 = 3000 of 4000, which the window is expected to show as RAM
        // 75%.
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        FloatTextService service = window(0).get();
        // Lines are expected in this order: time, battery temperature, battery level, CPU
        // temperature as "N/A", then RAM.
        String[] lines = shown(service).split("\n");
        assertTrue(lines[0], lines[0].matches("\\d\\d:\\d\\d"));
        assertEquals("Batt 31.5°C", lines[1]);
        assertEquals("Batt 80%", lines[2]);
        assertEquals("N/A", lines[3]);
        assertEquals("RAM 75%", lines[4]);

        // time since the start, unformatted, and the time alone in pure-time mode
        PreferenceUtils.setPrefBoolean(app, "is_system_time", false);
        PreferenceUtils.setPrefBoolean(app, "is_auto_format_time", false);
        PreferenceUtils.setPrefBoolean(app, "is_pure_time_mode", true);
        // applyPreferences makes the running window reread the changed preferences without a
        // restart. The time since the start is then expected as one to four bare digits.
        service.applyPreferences();
        assertTrue(shown(service).matches("\\d{1,4}"));
    }

    @Test
    public void textIsRenderedAsHtmlAndTheMarqueeFlips() throws InterruptedException {
        PreferenceUtils.setPrefString(app, "text_input", "<b>Bold</b> text");
        // The text tab renders the input as HTML, so the tags drop out and "Bold text" remains.
        assertEquals("Bold text", shown(window(1).get()));
        // a sticky restart brings no intent: the tab saved on the Home screen shows
        PreferenceUtils.setPrefInt(app, "config_tab_position", 1);
        ServiceController<FloatTextService> restarted = Robolectric.buildService(FloatTextService.class).create();
        windows.add(restarted);
        // The controller's startCommand would hand over the controller's own intent, so
        // onStartCommand is called directly with null and start id 2.
        restarted.get().onStartCommand(null, 0, 2);
        assertEquals("Bold text", shown(restarted.get()));

        // The blank middle line is expected to be skipped, since the flipper goes from "one"
        // straight to "two".
        PreferenceUtils.setPrefString(app, "marquee_input", "one\n  \ntwo");
        PreferenceUtils.setPrefString(app, "config_duration_gundong", "1s");
        FloatTextService marquee = window(2).get();
        ViewFlipper flipper = marquee.getMarqueeFlipper();
        assertEquals(View.VISIBLE, flipper.getVisibility());
        assertEquals(View.GONE, marquee.getTimeText().getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("one", ((TextView) flipper.getCurrentView()).getText().toString());
        // PostedTask counts the duration on the wall clock, which the looper's clock does not move.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("two", ((TextView) flipper.getCurrentView()).getText().toString());
    }

    @Test
    public void homeControlsReachTheWindowAtOnce() {
        // The window is started before the Home screen exists. The slider and font1 swatch changes
        // are expected to reach it after one looper pass, without restarting it.
        FloatTextService service = window(0).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Slider) activity.findViewById(R.id.font_size_slider)).setValue(30);
        activity.findViewById(R.id.start_button).getRootView().findViewWithTag("font1").performClick();
        ShadowLooper.idleMainLooper();
        TextView time = service.getTimeText();
        // 30 sp, converted with the test display's metrics, is the pixel size the window text must
        // have. The font1 swatch is expected to give the text colour 0xFFFF0000.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, app.getResources().getDisplayMetrics()), time.getTextSize(), 0.01);
        assertEquals(0xFFFF0000, time.getCurrentTextColor());
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and the event is sent straight to the
        // view rather than through its window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void theWindowFollowsTheFingerGoesToTheNearerSideAndATapOpensTheApp() {
        shown(window(0).get());
        View view = BraviLinManager.control().getHolder().getChildView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // Dragging from (10, 10) to (250, 60) moves the window by the finger's offset: x is 250 −
        // 10 = 240 and y is 60 − 10 = 50.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 250, 60);
        assertEquals(240, params.x);
        assertEquals(50, params.y);
        // Dragging to y = −100 would give −110, which is held at the top edge, 0.
        touch(view, MotionEvent.ACTION_MOVE, 250, -100);
        assertEquals(0, params.y);
        int width = view.getWidth();
        touch(view, MotionEvent.ACTION_UP, 250, -100);
        // After release, and within a second of looper time, the window is expected to settle at
        // the right edge (widthPixels minus its width) with y still 0. The drag must not open the
        // app.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(screen.widthPixels - width, params.x);
        assertEquals(0, params.y);
        assertNull(shadowOf((android.app.Application) app).getNextStartedActivity());

        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        // A one-pixel move between down and up still counts as a tap and opens SplashActivity.
        touch(view, MotionEvent.ACTION_UP, 6, 5);
        ShadowLooper.idleMainLooper();
        assertEquals(SplashActivity.class.getName(), shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void holdOnNotifyRunsTheWindowInTheForeground() {
        // With "hold_on_notify" set, the service is expected to post a foreground notification as
        // it starts.
        PreferenceUtils.setPrefBoolean(app, "hold_on_notify", true);
        FloatTextService service = window(0).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
