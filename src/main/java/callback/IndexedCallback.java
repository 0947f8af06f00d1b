/*
 * Handles a permission result: an empty denied list turns the NotificationPermissionListener's
 * switch on and shows the success toast, anything else shows the failure toast and leaves the
 * switch alone.
 */
package callback;

import android.app.Activity;

import com.quavitra.commonlib.activitys.BaseActivity;
import com.quavitra.universalfloatingwindow.R;

import java.util.ArrayList;

import app.settings.NotificationPermissionListener;

/**
 * A permission result for the caller picked by index; 12: the notification switch turns on when
 * the permission was granted.
 */
public final class IndexedCallback implements ListCallback {
    public final Object listener;
    public final Activity activity;
    public final int index;
    public final boolean flag;

    public IndexedCallback(Object listener, Activity activity, int index, boolean flag) {
        this.listener = listener;
        this.activity = activity;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public void onResult(ArrayList<?> denied) {
        // listener must be a NotificationPermissionListener and activity a commonlib BaseActivity,
        // or these casts throw ClassCastException; denied must be non-null, as isEmpty is called
        // on it.
        if (denied.isEmpty()) {
            ((NotificationPermissionListener) listener).switchPreference.setChecked(true);
            ((BaseActivity) activity).showToast(R.string.check_permissions_result_success);
        } else {
            ((BaseActivity) activity).showToast(R.string.check_permissions_result_failed);
        }
    }
}
