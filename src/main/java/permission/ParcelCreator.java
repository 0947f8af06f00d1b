package permission;

import android.os.Parcel;
import android.os.Parcelable;

import custompermissions.CustomPermission;

/**
 * One creator class serves every permission type. The kind number picks the type, and each
 * permission's CREATOR passes its own fixed number, so those numbers must match the cases here.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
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
            // Any kind outside 0 to 5 builds a CustomPermission. It is the only type that reads
            // its name back from the parcel; the fixed types read nothing.
            default:
                return new CustomPermission(parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new NotificationPermission[i];
            case 1:
                return new StoragePermission[i];
            case 2:
                return new LocationPermission[i];
            case 3:
                return new MediaImagesPermission[i];
            case 4:
                return new BodySensorsPermission[i];
            case 5:
                return new CalendarPermission[i];
            default:
                return new CustomPermission[i];
        }
    }
}
