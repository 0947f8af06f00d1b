/*
 * Runs the ConfirmAction with the activity and the clicked dialog. The pressed button is not
 * checked, so any button this listener is set on runs the action.
 */
package dialogs;

import android.content.DialogInterface;

import com.quavitra.universalfloatingwindow.BaseActivity;

import actions.ConfirmAction;

/**
 * The positive button of a confirm dialog: it runs the confirmed action.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    public final ConfirmAction action;

    public ConfirmDialogClickListener(int kind, BaseActivity activity, ConfirmAction action) {
        this.kind = kind;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.onConfirm(activity, dialog);
    }
}
