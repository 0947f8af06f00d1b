/*
 * Names the fine location runtime permission for BasePermission, with CREATOR from ParcelCreator
 * with the number 2.
 */
package permission;

import android.os.Parcelable;

import base.BasePermission;

public final class LocationPermission extends BasePermission {
    public static final Parcelable.Creator<LocationPermission> CREATOR = new ParcelCreator(2);

    @Override
    public String getPermissionName() {
        return "android.permission.ACCESS_FINE_LOCATION";
    }
}
