package app.ui;

import android.net.Uri;

/**
 * Receives the Uri of an image picked through BaseActivity.resultLauncher.
 */
public interface PickResultCallback {
    void onPicked(Uri uri);
}
