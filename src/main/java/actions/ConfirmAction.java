package actions;

import android.content.DialogInterface;

import com.quavitra.universalfloatingwindow.BaseActivity;

/**
 * What BaseActivity.showConfirmDialog does when the user confirms.
 */
public interface ConfirmAction {
    void onConfirm(BaseActivity activity, DialogInterface dialog);
}
