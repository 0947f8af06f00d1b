/*
 * Wraps one BasePermission picked by a factory method, modern() or legacy(), and exposes it two
 * ways: check asks that permission whether it is granted, and onConfirm passes it with kind 2 to a
 * new ChoiceDialogClickListener and fires that listener's positive-button click on the confirmed
 * dialog.
 */
package app.access;

import android.content.Context;
import android.content.DialogInterface;

import com.quavitra.universalfloatingwindow.BaseActivity;

import actions.ConfirmAction;
import app.settings.ChoiceDialogClickListener;
import base.BasePermission;
import permission.MediaImagesPermission;
import permission.StoragePermission;

/**
 * Access to the user's pictures: READ_MEDIA_IMAGES from Android 13 (modern), external storage
 * below (legacy). Confirming requests it.
 */
public final class ImageAccess implements ConfirmAction {
    public final BasePermission permission;

    /**
     * Package-private, so code outside app.access gets instances only through the two factories.
     */
    ImageAccess(BasePermission permission) {
        this.permission = permission;
    }

    public static ImageAccess modern() {
        return new ImageAccess(new MediaImagesPermission());
    }

    public static ImageAccess legacy() {
        return new ImageAccess(new StoragePermission());
    }

    public boolean check(Context context, boolean z) {
        return permission.isGranted(context, z);
    }

    @Override
    public void onConfirm(BaseActivity activity, DialogInterface dialog) {
        new ChoiceDialogClickListener(2, activity, permission).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
