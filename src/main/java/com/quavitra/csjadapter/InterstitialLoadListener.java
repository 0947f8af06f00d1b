/*
 * Receives the full-screen video load result for an Interstitial. A loaded ad is stored on it and
 * onLoad is reported. Caching stores the ad again without notifying anyone, and errors become
 * onFailure with code 400.
 */
package com.quavitra.csjadapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavitra.ads.listeners.BaseListener;
import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.utils.Log;

public final class InterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final Interstitial interstitial;
    public final InterstitialListener listener;

    public InterstitialLoadListener(Interstitial interstitial, InterstitialListener listener) {
        this.interstitial = interstitial;
        this.listener = listener;
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.i(this.interstitial.getUnion() + " onFullScreenVideoAdLoad");
        // The ad is stored before onLoad so that a listener calling isReady or showInterstitial
        // from onLoad sees this ad.
        this.interstitial.ad = ad;
        InterstitialListener interstitialListener = this.listener;
        if (interstitialListener != null) {
            interstitialListener.onLoad();
        }
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.i(this.interstitial.getUnion() + " onFullScreenVideoCached");
        // Caching stores the ad again but sends no callback; callers that need to know the ad is
        // playable check isReady.
        this.interstitial.ad = ad;
    }

    @Override
    public final void onFullScreenVideoCached() {
        // This overload carries no ad, so it is only logged.
        Log.i(this.interstitial.getUnion() + " onFullScreenVideoCached");
    }

    @Override
    public final void onError(int code, String message) {
        Log.e(this.interstitial.getUnion() + " onError code=" + code + ",message=" + message);
        BaseListener baseListener = this.listener;
        if (baseListener != null) {
            // The SDK code is folded into the message, and the reported code is 400.
            baseListener.onFailure(400, "csj onError: code=" + code + ",message" + message);
        }
    }
}
