/*
 * Handles toggling a notification switch: turning it off only shows a failure toast, while turning
 * it on checks the post-notifications permission on Android 13 and later and requests it when
 * missing. The permission object is looked up in the shared PermissionRegistry and created and
 * cached there if absent, so repeated toggles reuse one instance. Below Android 13 no runtime
 * permission is needed, so success is reported at once.
 */
package app.settings;

import android.Manifest;
import android.os.Build;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.quavitra.commonlib.activitys.BaseActivity;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.SettingsFragment;

import callback.IndexedCallback;
import base.BasePermission;
import permission.NotificationPermission;
import registry.PermissionRegistry;
import request.PermissionRequest;

import java.util.ArrayList;

public final class NotificationPermissionListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment settingsFragment;
    public final SwitchPreference switchPreference;

    public NotificationPermissionListener(SettingsFragment settingsFragment, SwitchPreference switchPreference) {
        this.settingsFragment = settingsFragment;
        this.switchPreference = switchPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        BaseActivity baseActivity = (BaseActivity) settingsFragment.getActivity();
        // SwitchPreference passes a Boolean here; any other value type would throw
        // ClassCastException on this cast.
        boolean isChecked = (boolean) newValue;

        // Returning true here still lets the switch save its off state.
        if (!isChecked) {
            baseActivity.showToast(R.string.check_permissions_result_failed);
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // Android 13及以上请求通知权限
            BasePermission permission = PermissionRegistry.get(Manifest.permission.POST_NOTIFICATIONS);
            if (permission == null) {
                permission = new NotificationPermission();
                PermissionRegistry.cache.put(Manifest.permission.POST_NOTIFICATIONS, permission);
            }
            boolean isGranted = permission.isGranted(settingsFragment.getActivity(), true);
            if (isGranted) {
                baseActivity.showToast(R.string.check_permissions_result_success);
                return true;
            } else {
                PermissionRequest permissionRequest = new PermissionRequest(settingsFragment.getActivity());
                BasePermission requested = PermissionRegistry.get(Manifest.permission.POST_NOTIFICATIONS);
                if (requested == null) {
                    requested = new NotificationPermission();
                    PermissionRegistry.cache.put(Manifest.permission.POST_NOTIFICATIONS, requested);
                }
                // 先移除再添加，保证该权限在列表中只出现一次
                ArrayList permissions = (ArrayList) permissionRequest.permissions;
                permissions.remove(requested);
                permissions.add(requested);
                // The outcome of the request is delivered to IndexedCallback, which is given this
                // listener and the activity.
                permissionRequest.request(new IndexedCallback(this, baseActivity, 12, false));
            }
        } else {
            baseActivity.showToast(R.string.check_permissions_result_success);
            return true;
        }

        // Reached only after a request has been started; returning false stops the switch from
        // saving the on value now.
        return false;
    }
}
