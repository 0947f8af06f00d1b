/*
 * Paints a dialog's window with a gradient background once the dialog is on screen. The background
 * is built from the fragment by activity.createGradientBackgroundFor each time the dialog shows.
 */
package com.cyretix.dialog.decode;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Once shown, the dialog's window takes the gradient background.
 */
final class DialogShowListener implements DialogInterface.OnShowListener {
    final activity dialogFragment;
    final AlertDialog dialog;

    DialogShowListener(activity dialogFragment, AlertDialog dialog) {
        this.dialogFragment = dialogFragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        // getWindow() may be null, and then the window's background is left as it was.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(activity.createGradientBackgroundFor(dialogFragment));
        }
    }
}
