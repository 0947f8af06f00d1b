package utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionUtil {
    private AppVersionUtil() {
    }

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
