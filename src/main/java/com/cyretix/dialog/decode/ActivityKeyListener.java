/*
 * Consumes back, runs the switch handler and dismisses on its release, and returns false for other
 * keys.
 */
package com.cyretix.dialog.decode;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key closes the dialog as the right button does; other keys pass.
 */
final class ActivityKeyListener implements DialogInterface.OnKeyListener {
    final activity dialogFragment;

    ActivityKeyListener(activity dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back sends a down and an up; acting only on up runs this once, and returning true for
        // both stops the dialog's own cancel.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.handleSwitchPreferenceFor(dialogFragment);
            dialogFragment.dismiss();
        }
        return true;
    }
}
