package com.cyretix.dialog.decode;

import android.view.View;

/**
 * The right button: keeps the switch's choice and closes the dialog.
 */
final class ActivityFloatClickListener implements View.OnClickListener {
    final activity dialogFragment;

    ActivityFloatClickListener(activity dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        activity.handleSwitchPreferenceFor(dialogFragment);
        dialogFragment.dismiss();
    }
}
