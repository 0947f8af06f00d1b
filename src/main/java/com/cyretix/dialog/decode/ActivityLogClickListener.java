package com.cyretix.dialog.decode;

import android.view.View;

/**
 * The left button: keeps the switch's choice and opens the website.
 */
final class ActivityLogClickListener implements View.OnClickListener {
    final activity dialogFragment;

    ActivityLogClickListener(activity dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        activity.handleSwitchPreferenceFor(dialogFragment);
        activity.openURLFor(dialogFragment, DialogValues.linkUrl());
        dialogFragment.dismiss();
    }
}
