/*
 * Relays the full-screen lifecycle events of a shown rewarded ad to the RewardVideo's listener and
 * logs each one. Failure to show and dismissal both clear video.ad, so isReady reports false until
 * the next load. Reward delivery is handled separately by RewardEarnedListener.
 */
package com.quavitra.admobadapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quavitra.ads.utils.Log;

public final class RewardVideoFullScreenCallback extends FullScreenContentCallback {
    public final RewardVideo video;

    public RewardVideoFullScreenCallback(RewardVideo video) {
        this.video = video;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(video.getUnion() + " Ad failed to show fullscreen content.");
        // Cleared before onFailure, so a retry started from the listener begins with an empty
        // slot.
        video.ad = null;

        if (video.listener != null) {
            // Without an error object the listener gets code 400 and an empty message.
            int code = adError != null ? adError.getCode() : 400;
            String message = adError != null ? adError.getMessage() : "";
            video.listener.onFailure(code, message);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i(video.getUnion() + " Ad showed fullscreen content.");

        if (video.listener != null) {
            video.listener.onShow();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i(video.getUnion() + " Ad dismissed fullscreen content.");

        video.ad = null;
        if (video.listener != null) {
            video.listener.onClose();
        }
    }

    @Override
    public void onAdImpression() {
        // Impressions are only logged; no listener method is called for them.
        Log.i(video.getUnion() + " Ad recorded an impression.");
    }

    @Override
    public void onAdClicked() {
        Log.i(video.getUnion() + " Ad was clicked.");

        if (video.listener != null) {
            video.listener.onClick();
        }
    }
}
