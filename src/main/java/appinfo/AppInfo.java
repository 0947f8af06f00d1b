/*
 * A non-instantiable static wrapper that returns AppVersionUtil's version name for the given
 * context.
 */
package appinfo;

import android.content.Context;

import utils.AppVersionUtil;

public final class AppInfo {
    private AppInfo() {
    }

    /**
     * The installed version name.
     */
    public static String getVersion(Context context) {
        return AppVersionUtil.getVersionName(context);
    }
}
