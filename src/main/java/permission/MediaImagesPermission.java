/*
 * Describes the Android 13 READ_MEDIA_IMAGES permission for a permission framework. When preparing
 * a request for an app whose minimum SDK is below 13, it checks the manifest's
 * READ_EXTERNAL_STORAGE entry against level 32. It rejects request lists that also name
 * READ_EXTERNAL_STORAGE. Grant checks go to the registry's shared media-images permission, and on
 * Android 14 a non-z partial-access check asks the user-selected visual media permission instead.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import base.BasePermission;
import core.Permission;
import custompermissions.CustomPermission;
import listener.PermissionListener;
import manifest.ManifestInfo;
import registry.PermissionRegistry;
import util.CollectionUtils;

public final class MediaImagesPermission extends BasePermission {
    /**
     * Kind 3 makes the shared creator rebuild this class.
     */
    public static final Parcelable.Creator<MediaImagesPermission> CREATOR = new ParcelCreator(3);

    @Override
    public final void prepareRequest(Activity activity, ArrayList arrayList, PermissionListener listener, List list, ManifestInfo manifestInfo) {
        super.prepareRequest(activity, arrayList, listener, list, manifestInfo);
        // Example: minSdk 21 is below 33, so the legacy storage entry is checked; minSdk 33 skips
        // the check.
        if (Build.VERSION_CODES.TIRAMISU > activity.getApplicationInfo().minSdkVersion) {
            // The entry is looked up only when a manifest list exists; otherwise null is passed as
            // the entry.
            Permission.checkEntry(list != null ? Permission.findEntry("android.permission.READ_EXTERNAL_STORAGE", list) : null, "android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.S_V2);
        }
    }

    @Override
    public final void checkConflicts(Activity activity, ArrayList arrayList) {
        // Both permissions in one request list is treated as a caller error and fails immediately.
        if (CollectionUtils.contains("android.permission.READ_EXTERNAL_STORAGE", arrayList)) {
            throw new IllegalArgumentException("You have added the \"android.permission.READ_MEDIA_IMAGES\" permission, please do not add the \"android.permission.READ_EXTERNAL_STORAGE\" permission, this conflicts with the framework's automatic compatibility policy.");
        }
    }

    @Override
    public final int getMinSdk() {
        return Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final List getPermissionHandlers() {
        return CollectionUtils.listOf(new Permission[]{PermissionRegistry.getMediaImagesPermission()});
    }

    @Override
    public final String getGroupName() {
        return "image_and_video_media_group";
    }

    @Override
    public final String getPermissionName() {
        return "android.permission.READ_MEDIA_IMAGES";
    }

    @Override
    public final boolean checkGranted(Context context, boolean z) {
        return PermissionRegistry.getMediaImagesPermission().isGranted(context, z);
    }

    @Override
    public final boolean isGrantedWithPartialAccess(Context context, boolean z) {
        // Before Android 14, or when z is true, partial access is decided by the base class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || z) {
            return super.isGrantedWithPartialAccess(context, z);
        }
        // Look up the user-selected visual media permission, registering it on first use
        Permission permission = PermissionRegistry.find("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        if (permission == null) {
            permission = new CustomPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
            // Stored in the registry cache so later calls reuse the same object.
            PermissionRegistry.cache.put("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", permission);
        }
        // Partial access counts as granted when the user-selected visual media permission is held.
        return permission.isGranted(context, false);
    }
}
