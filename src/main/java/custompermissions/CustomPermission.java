/*
 * Wraps any permission name given at construction. getPermissionName returns it unchanged,
 * writeToParcel writes only that string, and CREATOR comes from ParcelCreator with the number 6.
 */
package custompermissions;

import android.os.Parcel;
import android.os.Parcelable;

import base.BasePermission;
import permission.ParcelCreator;

/**
 * Any runtime permission, by name.
 */
public final class CustomPermission extends BasePermission {
    public static final Parcelable.Creator<CustomPermission> CREATOR = new ParcelCreator(6);

    public final String name;

    public CustomPermission(String name) {
        this.name = name;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
