/*
 * Runs as a handler task with two roles chosen by kind. Kind 4 uploads owner as a JSON crash
 * report and ends. Any other kind casts owner to FloatTextService and redraws the floating window,
 * choosing by tab index: tabs 0 and 1 write into the time view, and other tabs step the marquee.
 * It then posts itself again on the service's handler, so redraws repeat every PERIOD ms.
 * readFigures and flipMarquee both throttle on the service's lastRefreshTime.
 */
package com.quavitra.universalfloatingwindow.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.Html;
import android.widget.TextView;


import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import upload.CrashUploader;

/**
 * 4: uploads a crash report (owner is its JSON) through CrashUploader.
 * 6: the floating window's refresh task. It fills the window and posts itself again: tab 0 shows
 * the time and the enabled figures, tab 1 the saved text, tab 2 flips the marquee items.
 */
public final class PostedTask implements Runnable {
    /**
     * Delay between redraws in milliseconds, so about ten redraws a second.
     */
    static final long PERIOD = 100;
    public final Object owner;
    public final int kind;

    public PostedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This branch returns before the repost at the end, so each posting of an upload runs it
        // once.
        if (kind == 4) {
            CrashUploader.getInstance().upload((JSONObject) owner);
            return;
        }
        FloatTextService service = (FloatTextService) owner;
        // A failure while drawing is printed here instead of escaping, so the repost below still
        // runs and the refresh loop keeps going.
        try {
            if (service.getTabIndex() == 0 || service.getTabIndex() == 1) {
                // Tab 1 shows the saved input text in the same view that tab 0 uses for the time.
                show(service, service.getTimeText(), service.getTabIndex() == 0 ? timeAndFigures(service) : service.getMTextInput());
            } else {
                flipMarquee(service);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        service.getHandler().postDelayed(this, PERIOD);
    }

    static void show(FloatTextService service, TextView view, String text) {
        if (text == null) {
            text = "";
        }
        // With HTML rendering on, tags are parsed in legacy mode, so "<br>" becomes a line break;
        // otherwise the text is shown as typed.
        view.setText(service.getRenderByHtml() ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : text);
    }

    /**
     * The time in the chosen format (the wall clock, or the time since the window started), then
     * one line for each enabled figure unless pure-time mode is on. Without auto-format the time
     * is shown in plain milliseconds.
     */
    static String timeAndFigures(FloatTextService service) {
        long now = System.currentTimeMillis();
        // Elapsed mode subtracts the start time, so a window started 90500 ms ago gives 90500.
        long time = service.getSystemTime() ? now : now - service.getStartTime();
        String text;
        if (service.getAutoFormatTime()) {
            SimpleDateFormat format = new SimpleDateFormat(service.getTimeFormat(), Locale.getDefault());
            if (!service.getSystemTime()) {
                // The elapsed milliseconds are formatted as a UTC instant so no zone offset is
                // added: 90500 with "HH:mm:ss" gives 00:01:30.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            text = format.format(new Date(time));
        } else {
            text = String.valueOf(time);
        }
        if (service.getPureTimeMode()) {
            return text;
        }
        readFigures(service);
        StringBuilder builder = new StringBuilder(text);
        // HTML rendering ignores plain newlines, so figures are separated by <br> in that mode.
        String newLine = service.getRenderByHtml() ? "<br>" : "\n";
        if (service.getBatteryTempVisible()) {
            builder.append(newLine).append(service.getBatteryTempText());
        }
        if (service.getBatteryLevelEnabled()) {
            builder.append(newLine).append(service.getBatteryLevelText());
        }
        if (service.getCpuTempEnabled()) {
            builder.append(newLine).append(service.getCpuTempText());
        }
        if (service.getMemUsageEnabled()) {
            builder.append(newLine).append(service.getMemUsageText());
        }
        return builder.toString();
    }

    /**
     * Reads the figures at most once a second; one that cannot be read shows "N/A".
     */
    static void readFigures(FloatTextService service) {
        long now = System.currentTimeMillis();
        // Within a second of the last read the setters are skipped, and the texts from that read
        // are shown again.
        if (now - service.getLastRefreshTime() < 1000) {
            return;
        }
        service.setLastRefreshTime(now);
        // Registering a null receiver for this sticky action only returns the last battery
        // broadcast, or null if there is none.
        Intent battery = service.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temp = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The extra is in tenths of a degree, so 312 gives "Batt 31.2°C"; Locale.US keeps the
        // decimal point a dot.
        service.setBatteryTempText(temp < 0 ? "N/A" : String.format(Locale.US, "Batt %.1f°C", temp / 10f));
        // The percent is an integer and truncated: level 37 of scale 50 gives 74%. A scale of zero
        // or less shows N/A instead of dividing.
        service.setBatteryLevelText(level < 0 || scale <= 0 ? "N/A" : "Batt " + (level * 100 / scale) + "%");
        String cpu = "N/A";
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/thermal/thermal_zone0/temp"))) {
            // The file holds millidegrees, so 42000 gives "CPU 42.0°C". A missing file, an empty
            // read or a non-number falls into the catch and leaves N/A.
            cpu = String.format(Locale.US, "CPU %.1f°C", Integer.parseInt(reader.readLine().trim()) / 1000f);
        } catch (Exception ignored) {
        }
        service.setCpuTempText(cpu);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // The used share is computed in long before the cast: 8000 total and 2000 available give
        // 75%.
        service.setMemUsageText(info.totalMem <= 0 ? "N/A"
                : "RAM " + (int) ((info.totalMem - info.availMem) * 100 / info.totalMem) + "%");
    }

    /**
     * Every config_duration_gundong seconds the next marquee item comes in.
     */
    static void flipMarquee(FloatTextService service) {
        long now = System.currentTimeMillis();
        // Fewer than two items leave nothing to flip. The scroll duration is in seconds, so 3
        // means at least 3000 ms between flips.
        if (service.getMarqueeItems().size() < 2 || now - service.getLastRefreshTime() < service.getScrollDuration() * 1000L) {
            return;
        }
        service.setLastRefreshTime(now);
        // The index wraps: with three items, index 2 goes back to 0.
        service.setMarqueeIndex((service.getMarqueeIndex() + 1) % service.getMarqueeItems().size());
        android.widget.ViewFlipper flipper = service.getMarqueeFlipper();
        // The child after the shown one, wrapping, gets the new text before showNext, so it comes
        // in already filled. With two children and child 1 shown, child 0 is written.
        TextView next = (TextView) flipper.getChildAt((flipper.getDisplayedChild() + 1) % flipper.getChildCount());
        show(service, next, service.getMarqueeItems().get(service.getMarqueeIndex()));
        flipper.showNext();
    }
}
