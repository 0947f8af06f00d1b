/*
 * Turns the download progress of an app-download banner into toast hints. BannerLoadListener
 * attaches it only to ads of the download interaction type. Banner.showToast shows a toast only
 * when Constants.isDev is set, so the other builds see none of these hints.
 */
package com.quavitra.csjadapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public final class BannerDownloadListener implements TTAppDownloadListener {
    public final Activity activity;
    public final Banner banner;

    public BannerDownloadListener(Banner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public final void onIdle() {
        Banner.showToast(this.banner, this.activity, "点击开始下载");
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // onDownloadActive can fire many times during one download. The shared downloadHinted flag
        // limits its toast to the first call on this Banner, and nothing here resets the flag, so
        // later downloads on the same Banner get no active-download toast.
        if (!this.banner.downloadHinted) {
            this.banner.downloadHinted = true;
            Banner.showToast(this.banner, this.activity, "下载中，点击暂停");
        }
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Banner.showToast(this.banner, this.activity, "下载暂停，点击继续");
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Banner.showToast(this.banner, this.activity, "下载失败，点击重新下载");
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Banner.showToast(this.banner, this.activity, "点击安装");
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
        Banner.showToast(this.banner, this.activity, "安装完成，点击图片打开");
    }
}
