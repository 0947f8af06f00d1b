/*
 * Handles the outcome of RewardedAd.load. A loaded ad is stored on the RewardVideo and onLoad is
 * called. A failure is logged, any ad still held is cleared, and the error's code and message are
 * passed to the listener.
 */
package com.quavitra.admobadapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.utils.Log;

public final class RewardVideoLoadCallback extends RewardedAdLoadCallback {
    public final RewardVideo video;
    /**
     * Fixed when the load starts, so this load's result reaches the listener that requested it.
     */
    public final RewardVideoListener listener;

    public RewardVideoLoadCallback(RewardVideo video, RewardVideoListener listener) {
        this.video = video;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // Assigned before onLoad, so showing the ad from inside onLoad works.
        video.ad = rewardedAd;
        Log.i(video.getUnion() + " Ad was loaded.");

        if (listener != null) {
            listener.onLoad();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e(video.getUnion() + " onAdFailedToLoad " + loadAdError);
        video.ad = null;

        if (listener != null) {
            // A missing error object yields code 400 and an empty message.
            int code = loadAdError != null ? loadAdError.getCode() : 400;
            String message = loadAdError != null ? loadAdError.getMessage() : "";
            listener.onFailure(code, message);
        }
    }
}
