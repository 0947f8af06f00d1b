/*
 * One class serves as dialog button and plain Runnable: onClick dismisses the dialog and then runs
 * the action chosen by kind, which callers may also run directly without a dialog.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.MainActivity;

/**
 * MainActivity's dialog actions: 0 leaves the app (agreement declined), 1 opens the app's store
 * page and asks again much later, 2 only asks again later.
 */
public final class MainActivityAction implements DialogInterface.OnClickListener, Runnable {
    /**
     * One day in milliseconds, 86,400,000; it is a long, so 30 * DAY (2,592,000,000) does not
     * overflow int.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    public final MainActivity activity;
    public final int kind;

    public MainActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        run();
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.finishAffinity();
                break;
            case 1:
                // The next-prompt time is stored before the store is opened, so it holds even when
                // no app handles the market URI and startActivity throws into the catch.
                PreferenceUtils.setSettingLong(activity, "market_next_time", System.currentTimeMillis() + 30 * DAY);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                PreferenceUtils.setSettingLong(activity, "market_next_time", System.currentTimeMillis() + 7 * DAY);
                break;
        }
    }
}
