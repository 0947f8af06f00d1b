/*
 * Relays one interstitial source's adapter events to the app listener the manager holds when each
 * event arrives. Clicks and shows are reported under the source id, while onLoad and onClose are
 * only forwarded.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;

import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.requests.ReportRequest;
import com.quavitra.ads.utils.Log;

public final class InterstitialListenerProxy implements InterstitialListener {

    public final InterstitialManager manager;

    /**
     * Activity passed on to the next load when this source fails.
     */
    public final Activity activity;

    public final AdSrc src;

    public InterstitialListenerProxy(InterstitialManager manager, Activity activity, AdSrc src) {
        this.manager = manager;
        this.activity = activity;
        this.src = src;
    }

    @Override
    public final void onClick() {
        Log.i("loadInterstitial onClick");
        new ReportRequest().setSrcid(src.id).setType(ReportType.click).request();
        if (manager.listener != null) manager.listener.onClick();
    }

    @Override
    public final void onClose() {
        Log.i("loadInterstitial onClose");
        if (manager.listener != null) manager.listener.onClose();
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        Log.e("loadInterstitial onFailure " + errorCode + ", " + errorMsg);
        // The next source is loaded before the app is told, so onFailure reaches the app even
        // while a later source is being tried.
        manager.loadNextInterstitial(activity);
        if (manager.listener != null) manager.listener.onFailure(errorCode, errorMsg);
    }

    @Override
    public final void onLoad() {
        Log.i("loadInterstitial onLoad");
        if (manager.listener != null) manager.listener.onLoad();
    }

    @Override
    public final void onShow() {
        Log.i("loadInterstitial onShow");
        new ReportRequest().setSrcid(src.id).setType(ReportType.display).request();
        if (manager.listener != null) manager.listener.onShow();
    }
}
