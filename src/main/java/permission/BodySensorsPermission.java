/*
 * Names the body sensors runtime permission for BasePermission, with CREATOR from ParcelCreator
 * with the number 4.
 */
package permission;

import android.os.Parcelable;

import base.BasePermission;

public final class BodySensorsPermission extends BasePermission {
    public static final Parcelable.Creator<BodySensorsPermission> CREATOR = new ParcelCreator(4);

    @Override
    public String getPermissionName() {
        return "android.permission.BODY_SENSORS";
    }
}
