/*
 * Names the read calendar runtime permission for BasePermission, with CREATOR from ParcelCreator
 * with the number 5.
 */
package permission;

import android.os.Parcelable;

import base.BasePermission;

public final class CalendarPermission extends BasePermission {
    public static final Parcelable.Creator<CalendarPermission> CREATOR = new ParcelCreator(5);

    @Override
    public String getPermissionName() {
        return "android.permission.READ_CALENDAR";
    }
}
