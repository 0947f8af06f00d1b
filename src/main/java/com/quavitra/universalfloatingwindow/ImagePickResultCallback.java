/*
 * Forwards the Uri from a successful pick result to the activity's pendingCallback, which is read
 * only when the result arrives. A cancelled result, a result without an Intent or Uri, or no
 * pending callback makes it do nothing.
 */
package com.quavitra.universalfloatingwindow;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


/**
 * 7: hands the Uri of a picked image to the activity's pending callback.
 */
public final class ImagePickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BaseActivity activity;
    public final int kind;

    public ImagePickResultCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                && result.getData().getData() != null && activity.pendingCallback != null) {
            activity.pendingCallback.onPicked(result.getData().getData());
        }
    }
}
