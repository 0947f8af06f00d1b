/*
 * A dialog click listener that, for any button and any kind, dismisses the dialog and opens the
 * system overlay-permission screen.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.quavitra.universalfloatingwindow.BaseActivity;

/**
 * 2: opens the system screen that grants this app the overlay-window permission.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public ActivityDialogListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The package: URI makes that settings screen open on this app's own entry.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
