/*
 * Names the read external storage permission for BasePermission, with CREATOR from ParcelCreator
 * with the number 1.
 */
package permission;

import android.os.Parcelable;

import base.BasePermission;

public final class StoragePermission extends BasePermission {
    public static final Parcelable.Creator<StoragePermission> CREATOR = new ParcelCreator(1);

    @Override
    public String getPermissionName() {
        return "android.permission.READ_EXTERNAL_STORAGE";
    }
}
