/*
 * Reports which of a fixed list of app packages are installed, as one comma-joined string.
 * getInstallApp checks each package through the package manager. The result is cached in static
 * fields for an hour, so repeated calls within that window skip the lookups.
 */
package com.quavitra.mumudroidadapter.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class InstallAppUtil {

    public static final String[] appPackages = new String[]{
            "com.jingdong.app.mall",
            "com.xunmeng.pinduoduo",
            "com.taobao.taobao",
            "com.sankuai.meituan",
            "com.ss.android.ugc.aweme",
            "com.tencent.mm",
            "com.zhiliaoapp.musically",    //Tik Tok 抖音国际版
            "com.einnovation.temu",    //拼多多国际版
            "com.amazon.mShop.android.shopping",    //亚马逊
            "com.android.vending"    //Google Play

    };

    public static String cachedInstallApp = "";
    public static long cacheTime = 0;

    public static String getInstallApp(Context context) {

        // On the first call cacheTime is 0, so the difference is large and the list is built.
        // Math.abs makes a clock set earlier than cacheTime still count as inside the hour.
        if (Math.abs(System.currentTimeMillis() - cacheTime) < 1000 * 60 * 60 * 1) {
            //一小时内
            return cachedInstallApp;
        }
        StringBuilder installApps = new StringBuilder();

        for (String packageName : appPackages) {
            if (!TextUtils.isEmpty(packageName) && isApkInstalled(context, packageName)) {
                installApps.append(packageName).append(",");
            }
        }

        // Drops the trailing comma: two installed packages give "a,b", and none gives an empty
        // string.
        cachedInstallApp = installApps.length() > 0 ? installApps.substring(0, installApps.length() - 1) : "";
        cacheTime = System.currentTimeMillis();

        return cachedInstallApp;
    }

    /**
     * A package counts as installed when getPackageInfo returns without throwing; any exception,
     * including a missing package, means not installed.
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 8192);
            // 如果没有抛出异常则说明已经安装
            return true;
        } catch (Exception e) {
            // 没有安装
            return false;
        }
    }

}
