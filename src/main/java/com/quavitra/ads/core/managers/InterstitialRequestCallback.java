/*
 * Turns the outcome of the interstitial unit request into either a waterfall load in the manager
 * or an onFailure call on the listener given when the request was sent.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;

import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.requests.callbacks.RequestCallback;
import com.quavitra.ads.utils.Log;

import java.util.List;

public final class InterstitialRequestCallback implements RequestCallback {

    public final InterstitialManager manager;

    public final Activity activity;

    /**
     * Fixed at construction; the manager's own listener field may be replaced by a later load.
     */
    public final InterstitialListener listener;

    public InterstitialRequestCallback(InterstitialManager manager, Activity activity, InterstitialListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onFail(int errorCode, String msg) {
        Log.e("InterstitialRequest onFail: code = " + errorCode + ",msg = " + msg);
        if (listener != null) listener.onFailure(errorCode, msg);
    }

    @Override
    public final void onSuccess(List adSrcs, boolean isCache) {
        Log.i("InterstitialRequest onSuccess: isCache = " + isCache);
        // A null or empty list becomes failure code 400; isCache only appears in the log.
        if (adSrcs != null && adSrcs.size() > 0) {
            Log.i("InterstitialRequest onSuccess list size = " + adSrcs.size());
            manager.loadInterstitialFromList(activity, adSrcs);
        } else {
            Log.e("InterstitialRequest onSuccess: list is null");
            if (listener != null) listener.onFailure(400, "InterstitialRequest onSuccess: list is null");
        }
    }
}
