/*
 * Application subclass that records first-launch and install statistics in preferences when the
 * process starts, then decides whether to start the ad SDK. Ads start only after the user has
 * agreed and at least an hour has passed since the stored first launch. The static instance lets
 * activities call shouldShowAd and initAds again later. The in-memory agreed and adsInitialized
 * flags let repeated checks skip preference reads.
 */
package com.quavitra.universalfloatingwindow;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.quavitra.admobadapter.utils.AdvertisingIdUtil;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.utils.Log;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.ads.utils.SystemUtil;

import app.ads.adapters.TaggedWrapper;
import app.settings.AdvertisingIdCallback;

import stats.LaunchStats;

public class App extends Application {

    /**
     * Assigned in onCreate, so it is null before the application has been created.
     */
    public static App instance;

    public App() {
        this.adsInitialized = false;
    }

    public boolean adsInitialized;
    public String fontName;
    public Typeface typeface;
    /**
     * Only ever turns true; once it is set, preferences are not read again.
     */
    public boolean agreed = false;


    /**
     * Loads fontName.ttf from assets once and caches it. With no name, with "default", or after a
     * failed load, it returns MONOSPACE, and a failed load is retried on the next call.
     */
    public Typeface getTypeface() {
        try {
            if (this.typeface == null && !TextUtils.isEmpty(fontName) && !"default".equalsIgnoreCase(fontName)) {
                this.typeface = Typeface.createFromAsset(getAssets(), fontName + ".ttf");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.typeface == null ? Typeface.MONOSPACE : this.typeface;
    }

    /**
     * 初始化广告
     */
    public void initAds() {
        try {
            // 关闭开发模式
            GAD.setDev(false);
            // preInit runs before the consent check, so it happens on every call, including calls
            // that return early.
            GAD.preInit(this, "YOUR_APP_ID", "xiaomi");
            if (!isAgreed()) {
                Log.e("initAds: isAgreed 判断 不显示广告");
                return;
            }
            if (!shouldShowAd()) { // 如果是第一此打开或者安装一小时内，不显示广告
                Log.e("initAds: showAd 判断 不显示广告");
                return;
            }
            // Set before GAD.init, so an exception inside init still leaves the flag true and
            // MainActivity will not call initAds again.
            adsInitialized = true;
            // 初始化广告SDK
            GAD.init(this, "YOUR_APP_ID", "xiaomi", new TaggedWrapper(this, 19));
            // 获取广告ID
            AdvertisingIdUtil.getAdvertisingId(this, new AdvertisingIdCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAgreed() {
        if (agreed) {
            return true;
        }
        Context context = this.getApplicationContext();
        try {
            agreed = PreferenceUtils.getPrefBoolean(context, "isAgreed", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return agreed;
    }

    /**
     * 检查是否应该显示广告
     */
    public boolean shouldShowAd() {

        if (!isAgreed()) {
            return false;
        }

        Context context = getApplicationContext();
        try {
            // 第一次打开程序 不展示广告,之后的打开程序，如果距离安装程序超过一个小时才展示广告.
            long firstLaunchTime = PreferenceUtils.getPrefLong(context, "first_launch_time", 0);
            long now = System.currentTimeMillis();
            // onCreate normally stores this time first. This branch covers the case where that did
            // not happen: it stores now and returns false.
            if (0 == firstLaunchTime) {
                firstLaunchTime = now;
                PreferenceUtils.setSettingLong(context, "first_launch_time", firstLaunchTime);
                return false; // 第一次打开，不显示广告
            }

            // 获取当前时间的差距是否已经超过1一个小时
            long diff = Math.abs(now - firstLaunchTime);
            // For example, a first launch at 10:00 gives false until 11:00. Math.abs also measures
            // from the stored time when the clock was moved earlier.
            if (diff < 1000 * 60 * 60 * 1) {
                return false;
            }
        } catch (Exception e) {
            // After a preference failure the method falls through to true, so ads are allowed.
            Log.e("LaunchCheck: Failed to check launch time");
        }

        return true;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        Context context = this.getApplicationContext();
        if (context != null) {
            try {
                // 判断是否有安装时间，没有存储
                long fistRunTime = PreferenceUtils.getPrefLong(context, "first_launch_time", 0);
                // Stores the first launch before initAds runs, so on a fresh install shouldShowAd
                // sees a time set just now and returns false for the first hour.
                if (0 == fistRunTime) {
                    PreferenceUtils.setSettingLong(context, "first_launch_time", System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // 初始化安装时间和启动次数
                LaunchStats.firstInstallTime = PreferenceUtils.getPrefLong(context, "gk_first_time", 0);
                int last_version_code = PreferenceUtils.getPrefInt(context, "gk_last_version_code", 0);
                int version_code = SystemUtil.getLocalVersion(context);
                // 第一次安装程序或版本更新
                if (0 == LaunchStats.firstInstallTime || version_code > last_version_code) {
                    LaunchStats.firstInstallTime = System.currentTimeMillis();
                    // 设置当前安装程序时间
                    PreferenceUtils.setSettingLong(context, "gk_first_time", LaunchStats.firstInstallTime);
                    // 设置当前版本号
                    PreferenceUtils.setPrefInt(context, "gk_last_version_code", version_code);
                }
                // 加载当前启动次数，累计次数
                LaunchStats.launchCount = PreferenceUtils.getPrefInt(context, "gk_launcher_num", 0);
                // Incremented once per process start, not once per activity start.
                LaunchStats.launchCount++;
                // 设置当前启动次数
                PreferenceUtils.setPrefInt(context, "gk_launcher_num", LaunchStats.launchCount);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Called after the statistics above, so the preference values it reads are already in
        // place.
        initAds();
    }
}
