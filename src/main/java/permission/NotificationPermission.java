/*
 * Describes the Android 13 POST_NOTIFICATIONS permission. Its handler list, grant state and denied
 * list all come from the single notification permission object held by the registry.
 */
package permission;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;

import java.util.List;

import base.BasePermission;
import core.Permission;
import registry.PermissionRegistry;
import util.CollectionUtils;

public final class NotificationPermission extends BasePermission {
    /**
     * Kind 0 makes the shared creator rebuild this class.
     */
    public static final Parcelable.Creator<NotificationPermission> CREATOR = new ParcelCreator(0);

    /**
     * Reports Android 13 (TIRAMISU) as the first level this permission applies to.
     */
    @Override
    public final int getMinSdk() {
        return Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final List getPermissionHandlers() {
        // The registry's notification permission is the only handler.
        return CollectionUtils.listOf(new Permission[]{PermissionRegistry.getNotificationPermission()});
    }

    @Override
    public final String getPermissionName() {
        return "android.permission.POST_NOTIFICATIONS";
    }

    @Override
    public final List getDeniedPermissions(Context context) {
        // Denied permissions are reported by the registry object, not computed here.
        return PermissionRegistry.getNotificationPermission().getDeniedPermissions(context);
    }

    @Override
    public final boolean checkGranted(Context context, boolean z) {
        // Delegates so the grant check matches the denied list above.
        return PermissionRegistry.getNotificationPermission().isGranted(context, z);
    }
}
