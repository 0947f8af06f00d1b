/*
 * Passes the splash unit request result on: a non-empty list starts SplashManager's waterfall, and
 * a failed or empty result becomes onFailure on the listener given at request time.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;
import android.view.ViewGroup;

import com.quavitra.ads.listeners.SplashListener;
import com.quavitra.ads.requests.callbacks.RequestCallback;
import com.quavitra.ads.utils.Log;

import java.util.List;

public final class SplashRequestCallback implements RequestCallback {

    public final SplashManager manager;

    public final Activity activity;

    public final ViewGroup container;

    /**
     * Fixed at construction; the manager's listener field may be replaced by a later showSplash.
     */
    public final SplashListener listener;

    public SplashRequestCallback(SplashManager manager, Activity activity, ViewGroup container, SplashListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public final void onFail(int errorCode, String msg) {
        Log.e("SplashRequest onFail: code = " + errorCode + ",msg = " + msg);
        if (listener != null) listener.onFailure(errorCode, msg);
    }

    @Override
    public final void onSuccess(List adSrcs, boolean isCache) {
        Log.e("SplashRequest onSuccess: isCache = " + isCache);
        // A null or empty list gives failure code 400, and no source is tried; isCache is only
        // logged.
        if (adSrcs != null && adSrcs.size() > 0) {
            manager.showSplashFromList(activity, container, adSrcs);
        } else {
            Log.e("SplashRequest onSuccess: list is null");
            if (listener != null) listener.onFailure(400, "SplashRequest onSuccess: list is null");
        }
    }
}
