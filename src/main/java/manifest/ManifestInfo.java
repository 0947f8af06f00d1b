package manifest;

/**
 * What a request needs to know of the app's manifest.
 */
public final class ManifestInfo {

    /**
     * A uses-permission entry.
     */
    public static final class PermissionEntry {
        public final String name;
        public final int maxSdkVersion;

        public PermissionEntry(String name, int maxSdkVersion) {
            this.name = name;
            this.maxSdkVersion = maxSdkVersion;
        }
    }
}
