/*
 * Collects the denied permission names of every permission in the list. If none remain, the
 * callback hears an empty list at once; otherwise a one-time launcher asks for them. When the
 * answer comes, the launcher is removed and each permission is checked again, so the callback gets
 * the permission objects still denied, not their names.
 */
package request;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

import base.BasePermission;
import callback.ListCallback;

/**
 * Asks the user for the permissions in the list that are not granted yet; the callback hears the
 * ones still denied afterwards.
 */
public class PermissionRequest {
    public final Activity activity;
    public final List permissions = new ArrayList();

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void request(final ListCallback callback) {
        ArrayList<String> names = new ArrayList<>();
        for (Object permission : permissions) {
            names.addAll(((BasePermission) permission).getDeniedPermissions(activity));
        }
        if (names.isEmpty()) {
            callback.onResult(new ArrayList<>());
            return;
        }
        // A one-element array lets the lambda reach the launcher, which is only assigned after
        // register returns.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering with a key made unique by nanoTime and no lifecycle owner works at any point
        // in the activity's life. Unregistering is left to the caller, and the callback does it
        // first.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_request#" + System.nanoTime(), new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    ArrayList<Object> denied = new ArrayList<>();
                    for (Object permission : permissions) {
                        // The granted map in the result is ignored; each permission is asked
                        // again.
                        if (!((BasePermission) permission).isGranted(activity, false)) {
                            denied.add(permission);
                        }
                    }
                    callback.onResult(denied);
                });
        launcher[0].launch(names.toArray(new String[0]));
    }
}
