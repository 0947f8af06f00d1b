package app.ui;

import android.content.DialogInterface;

/**
 * A dialog's negative button: it only closes the dialog. The number tells the callers apart.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NegativeButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
