/*
 * Relays the full-screen lifecycle events of a shown interstitial to the owning Interstitial's
 * listener and logs each one. It reads the listener from the Interstitial when each event arrives
 * rather than keeping its own copy. It clears interstitial.ad when the ad is dismissed or fails to
 * show, so isReady turns false and another load is required.
 */
package com.quavitra.admobadapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quavitra.ads.utils.Log;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final Interstitial interstitial;

    public InterstitialFullScreenCallback(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(interstitial.getUnion() + " Ad failed to show fullscreen content.");
        // Clearing the ad before notifying means a listener that checks isReady or reloads from
        // onFailure sees no stale ad.
        interstitial.ad = null;
        
        if (interstitial.listener != null) {
            // A null error maps to code 400 and an empty message, as in the load callbacks.
            int code = adError != null ? adError.getCode() : 400;
            String message = adError != null ? adError.getMessage() : "";
            interstitial.listener.onFailure(code, message);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i(interstitial.getUnion() + " Ad showed fullscreen content.");

        if (interstitial.listener != null) {
            interstitial.listener.onShow();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i(interstitial.getUnion() + " Ad dismissed fullscreen content.");
        interstitial.ad = null;

        if (interstitial.listener != null) {
            interstitial.listener.onClose();
        }
    }

    @Override
    public void onAdImpression() {
        // Impressions are only logged; no listener method is called for them.
        Log.i(interstitial.getUnion() + " Ad recorded an impression.");
    }

    @Override
    public void onAdClicked() {
        Log.i(interstitial.getUnion() + " Ad was clicked.");

        if (interstitial.listener != null) {
            interstitial.listener.onClick();
        }
    }
}
