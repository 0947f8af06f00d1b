/*
 * Receives the result of InterstitialAd.load. On success it stores the ad on the Interstitial,
 * where isReady and showInterstitial use it, and then calls onLoad. On failure it logs the error,
 * clears the ad and forwards the error's code and message.
 */
package com.quavitra.admobadapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.utils.Log;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Interstitial interstitial;
    /**
     * Captured when the load starts, so results go to the listener that requested this load even
     * if Interstitial.listener has since been replaced.
     */
    public final InterstitialListener listener;

    public InterstitialLoadCallback(Interstitial interstitial, InterstitialListener listener) {
        this.interstitial = interstitial;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored before onLoad, so a listener that shows the ad right away finds it ready.
        interstitial.ad = interstitialAd;
        Log.i(interstitial.getUnion() + " onAdLoaded");

        if (listener != null) {
            listener.onLoad();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e(interstitial.getUnion() + " onAdFailedToLoad " + loadAdError);
        interstitial.ad = null;

        if (listener != null) {
            int code = loadAdError != null ? loadAdError.getCode() : 400;
            String message = loadAdError != null ? loadAdError.getMessage() : "";
            listener.onFailure(code, message);
        }
    }
}
