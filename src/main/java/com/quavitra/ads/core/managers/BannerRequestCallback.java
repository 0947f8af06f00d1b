/*
 * Receives the result of the banner unit request. It either starts the manager's waterfall or
 * reports failure to the listener captured when the request was made.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;
import android.view.ViewGroup;

import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.requests.callbacks.RequestCallback;
import com.quavitra.ads.utils.Log;

import java.util.List;

public final class BannerRequestCallback implements RequestCallback {
    public final BannerManager manager;
    public final Activity activity;
    public final ViewGroup container;
    /**
     * Fixed at construction, unlike the proxies, which read the manager's current listener.
     */
    public final BannerListener listener;

    public BannerRequestCallback(BannerManager manager, Activity activity, ViewGroup container, BannerListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public final void onFail(int errorCode, String msg) {
        Log.e("BannerRequest onFail: code = " + errorCode + ",msg = " + msg);
        if (listener != null) {
            listener.onFailure(errorCode, msg);
        }
    }

    @Override
    public final void onSuccess(List adSrcs, boolean isCache) {
        // isCache is only logged and does not change how the list is handled.
        Log.i("BannerRequest onSuccess: isCache = " + isCache);
        // A null or empty result is treated as a failure with code 400 and no waterfall is
        // started.
        if (adSrcs != null && adSrcs.size() > 0) {
            Log.i("BannerRequest onSuccess list size = " + adSrcs.size());
            manager.showBannerFromList(activity, container, adSrcs);
        } else {
            Log.e("BannerRequest onSuccess: list is null");
            if (listener != null) {
                listener.onFailure(400, "BannerRequest onSuccess: list is null");
            }
        }
    }
}
