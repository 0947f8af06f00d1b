/*
 * Sits between a banner adapter and the app's BannerListener for one ad source. Each event is
 * logged and passed to whichever listener the manager holds at that moment. Clicks and shows are
 * also reported under the source's id. A failure makes the manager try the next source before the
 * app is told.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;
import android.view.ViewGroup;

import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.requests.ReportRequest;
import com.quavitra.ads.utils.Log;

public final class BannerListenerProxy implements BannerListener {
    public final BannerManager manager;
    public final Activity activity;
    public final ViewGroup container;
    /**
     * The source this proxy was created for; its id tags the click and display reports.
     */
    public final AdSrc src;

    public BannerListenerProxy(BannerManager manager, Activity activity, ViewGroup container, AdSrc src) {
        this.manager = manager;
        // Kept so that a failure can load the next source into the same activity and container.
        this.activity = activity;
        this.container = container;
        this.src = src;
    }

    @Override
    public final void onClick() {
        Log.i("banner onClick");
        new ReportRequest().setSrcid(src.id).setType(ReportType.click).request();
        if (manager.listener != null) {
            manager.listener.onClick();
        }
    }

    @Override
    public final void onClose() {
        Log.i("banner onClose");
        if (manager.listener != null) {
            manager.listener.onClose();
        }
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        Log.e("banner onFailure " + errorCode + ", " + errorMsg);
        // The fallback starts before the app listener is called, so the app still receives
        // onFailure for this source even while a later source is being tried.
        manager.showNextBanner(activity, container);
        if (manager.listener != null) {
            manager.listener.onFailure(errorCode, errorMsg);
        }
    }

    @Override
    public final void onShow() {
        Log.i("banner onShow");
        new ReportRequest().setSrcid(src.id).setType(ReportType.display).request();
        if (manager.listener != null) {
            manager.listener.onShow();
        }
    }
}
