/*
 * Reacts to each flip of the dialog's switch. It first stores the new state through
 * activity.setDontShowAgainChecked, then restyles the same switch for that state.
 */
package com.cyretix.dialog.decode;

import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * The "don't show again" switch: remembers its state and restyles it.
 */
final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final activity dialogFragment;
    final Switch switchView;

    SwitchCheckListener(activity dialogFragment, Switch switchView) {
        this.dialogFragment = dialogFragment;
        this.switchView = switchView;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The state is stored before restyling, so it is already saved even if the styling call
        // throws.
        activity.setDontShowAgainChecked(dialogFragment, isChecked);
        activity.styleSwitchFor(dialogFragment, switchView, isChecked);
    }
}
