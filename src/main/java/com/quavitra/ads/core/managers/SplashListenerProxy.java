/*
 * Forwards one splash source's adapter events to the manager's current listener and reports clicks
 * and shows under the source id. A failure is only forwarded and no next source is tried. On click
 * and show, the listener is called before the report is sent.
 */
package com.quavitra.ads.core.managers;

import com.quavitra.ads.listeners.SplashListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.requests.ReportRequest;
import com.quavitra.ads.utils.Log;

public final class SplashListenerProxy implements SplashListener {

    public final SplashManager manager;

    /**
     * Its id tags the click and display reports.
     */
    public final AdSrc src;

    public SplashListenerProxy(SplashManager manager, AdSrc src) {
        this.manager = manager;
        this.src = src;
    }

    @Override
    public final void onClick() {
        Log.i("Splash onClick");
        if (manager.listener != null) manager.listener.onClick();
        new ReportRequest().setSrcid(src.id).setType(ReportType.click).request();
    }

    @Override
    public final void onClose() {
        Log.i("Splash onClose");
        if (manager.listener != null) manager.listener.onClose();
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        Log.e("Splash onFailure " + errorCode + ", " + errorMsg);
        if (manager.listener != null) manager.listener.onFailure(errorCode, errorMsg);
    }

    @Override
    public final void onShow() {
        Log.i("Splash onShow");
        if (manager.listener != null) manager.listener.onShow();
        new ReportRequest().setSrcid(src.id).setType(ReportType.display).request();
    }
}
