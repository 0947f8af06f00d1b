package app.settings;

import android.content.DialogInterface;

/**
 * A dialog button (0 positive, 1 negative) that closes the dialog and runs its action.
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final Runnable action;
    public final int button;

    public ActionDialogClickListener(Runnable action, int button) {
        this.action = action;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        action.run();
    }
}
