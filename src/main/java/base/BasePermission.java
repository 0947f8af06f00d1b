/*
 * Gives runtime permissions default behavior: isGranted is true below the level from getMinSdk and
 * otherwise asks checkGranted, which compares ContextCompat.checkSelfPermission for
 * getPermissionName() with PERMISSION_GRANTED. getDeniedPermissions and isGrantedWithPartialAccess
 * build on isGranted, and the request hooks do nothing unless overridden.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.model.RequestItem;
import core.Permission;
import listener.PermissionListener;
import manifest.ManifestInfo;
import util.CollectionUtils;

/**
 * A runtime permission. Below its minimum API level it counts as granted.
 */
public abstract class BasePermission extends Permission implements Parcelable, RequestItem {

    /**
     * With the default 0, SDK_INT is never below it, so isGranted always reaches checkGranted.
     */
    public int getMinSdk() {
        return 0;
    }

    public List getPermissionHandlers() {
        return CollectionUtils.listOf(new Permission[]{this});
    }

    public String getGroupName() {
        return null;
    }

    public boolean checkGranted(Context context, boolean z) {
        return ContextCompat.checkSelfPermission(context, getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isGranted(Context context, boolean z) {
        // For example a minimum of 33 on API 30 gives true with no lookup; on API 33 the system is
        // asked.
        return Build.VERSION.SDK_INT < getMinSdk() || checkGranted(context, z);
    }

    public boolean isGrantedWithPartialAccess(Context context, boolean z) {
        return isGranted(context, z);
    }

    @Override
    public List getDeniedPermissions(Context context) {
        // Granted gives a new empty list; denied gives a one-item list holding
        // getPermissionName().
        return isGranted(context, false) ? new ArrayList() : CollectionUtils.listOf(new String[]{getPermissionName()});
    }

    public void prepareRequest(Activity activity, ArrayList arrayList, PermissionListener listener, List list, ManifestInfo manifestInfo) {
    }

    public void checkConflicts(Activity activity, ArrayList arrayList) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
