/*
 * Shared activity base holding ad manager references that subclasses fill in and onDestroy
 * releases. It offers a fixed, non-cancelable delete confirmation dialog. It registers an activity
 * result launcher whose results go to an image pick callback, and it keeps a volatile
 * pendingCallback field.
 */
package com.quavitra.universalfloatingwindow;

import android.app.AlertDialog;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.quavitra.ads.core.managers.BannerManager;
import com.quavitra.ads.core.managers.InterstitialManager;

import actions.ConfirmAction;

import app.settings.ChoiceDialogClickListener;
import app.ui.PickResultCallback;

import dialogs.ConfirmDialogClickListener;

public class BaseActivity extends com.quavitra.commonlib.activitys.BaseActivity {
    public InterstitialManager interstitialManager;

    public BannerManager bannerManager;


    public volatile PickResultCallback pendingCallback;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the result API requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultCallback(this, 7));

    public void showConfirmDialog(final ConfirmAction callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_downloaded_file_title);
        builder.setMessage(R.string.delete_downloaded_file_msg);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.delete, new ConfirmDialogClickListener(2, this, callback));
        builder.setNegativeButton(R.string.cancel, new ChoiceDialogClickListener(2));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either manager may be null when no ad was created, hence the checks.
        if (null != bannerManager) {
            bannerManager.destroyBanner();
        }

        if (null != interstitialManager) {
            interstitialManager.destroyInterstitial();
        }
    }

}
