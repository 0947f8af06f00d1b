/*
 * Relays full-screen video events to the Interstitial's current listener. Show, video-bar click
 * and close become onShow, onClick and onClose, while video completion and skips are only logged.
 */
package com.quavitra.csjadapter;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavitra.ads.listeners.BaseListener;
import com.quavitra.ads.utils.Log;

public final class InterstitialInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final Interstitial interstitial;

    public InterstitialInteractionListener(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void onAdShow() {
        Log.i(this.interstitial.getUnion() + " onAdShow");
        // Fetched at each event, so it follows a listener replaced by a later load; a null
        // listener is skipped.
        BaseListener interstitialListener = this.interstitial.listener;
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        Log.i(this.interstitial.getUnion() + " onAdVideoBarClick");
        BaseListener interstitialListener = this.interstitial.listener;
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        Log.i(this.interstitial.getUnion() + " onAdClose");
        BaseListener interstitialListener = this.interstitial.listener;
        if (interstitialListener != null) {
            interstitialListener.onClose();
        }
    }

    @Override
    public final void onVideoComplete() {
        // No listener callback exists for completion or skip; only the log records them.
        Log.i(this.interstitial.getUnion() + " onVideoComplete");
    }

    @Override
    public final void onSkippedVideo() {
        Log.i(this.interstitial.getUnion() + " onSkippedVideo");
    }
}
