/*
 * Single Parcelable.Creator shared by the permission classes, where kind picks both the class to
 * rebuild and the array type to allocate. Kinds 0 to 5 map to fixed permission classes and read
 * nothing from the parcel. Any other kind builds a CustomPermission whose name is read from the
 * parcel.
 */
package permission;

import android.os.Parcel;
import android.os.Parcelable;

import custompermissions.CustomPermission;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Both switches use this value, so one creator always yields objects and arrays of the same
     * class.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new NotificationPermission();
            case 1:
                return new StoragePermission();
            case 2:
                return new LocationPermission();
            case 3:
                return new MediaImagesPermission();
            case 4:
                return new BodySensorsPermission();
            case 5:
                return new CalendarPermission();
            default:
                // For example, kind 6 falls here and reads one string from the parcel as the
                // permission name.
                return new CustomPermission(parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new NotificationPermission[size];
            case 1:
                return new StoragePermission[size];
            case 2:
                return new LocationPermission[size];
            case 3:
                return new MediaImagesPermission[size];
            case 4:
                return new BodySensorsPermission[size];
            case 5:
                return new CalendarPermission[size];
            default:
                // Other kinds allocate CustomPermission arrays, matching the default of
                // createFromParcel.
                return new CustomPermission[size];
        }
    }
}
