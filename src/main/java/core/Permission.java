package core;

import android.content.Context;

import java.util.List;

import manifest.ManifestInfo;

/**
 * A permission that can be checked.
 */
public abstract class Permission {
    public abstract String getPermissionName();

    public abstract boolean isGranted(Context context, boolean z);

    /**
     * The permission names that are still denied, empty when granted.
     */
    public abstract List getDeniedPermissions(Context context);

    /**
     * The manifest entry that declares the permission, or null.
     */
    public static ManifestInfo.PermissionEntry findEntry(String name, List entries) {
        for (Object entry : entries) {
            if (name.equals(((ManifestInfo.PermissionEntry) entry).name)) {
                return (ManifestInfo.PermissionEntry) entry;
            }
        }
        return null;
    }

    /**
     * Throws unless the manifest declares the permission for API levels up to maxSdk.
     */
    public static void checkEntry(ManifestInfo.PermissionEntry entry, String name, int maxSdk) {
        if (entry == null) {
            throw new IllegalStateException("Please register the \"" + name + "\" permission in the manifest.");
        }
        if (entry.maxSdkVersion < maxSdk) {
            throw new IllegalArgumentException("The \"" + name + "\" permission's maxSdkVersion must be at least " + maxSdk + ".");
        }
    }
}
