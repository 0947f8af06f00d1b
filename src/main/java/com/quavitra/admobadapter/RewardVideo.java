/*
 * Loads and shows AdMob rewarded ads for the framework, in the same way as Interstitial.
 * loadRewardVideo records the listener and passes AdSrc's "UnitId" to RewardedAd.load.
 * RewardVideoLoadCallback then fills the ad field that isReady tests. showRewardVideo attaches a
 * RewardVideoFullScreenCallback for lifecycle events and a RewardEarnedListener for the reward,
 * and both read listener from this object. The ad field is cleared on dismissal, on failure to
 * show and by destroyRewardVideo.
 */
package com.quavitra.admobadapter;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.RewardVideoAdapter;
import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;
import com.quavitra.ads.utils.Log;

public class RewardVideo implements RewardVideoAdapter {
    public static final RewardVideo instance = new RewardVideo();
    public RewardedAd ad;
    /**
     * Shared by the full-screen and reward callbacks, and replaced on each load.
     */
    public RewardVideoListener listener;

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        return (T) new RewardVideo();
    }

    @Override
    public Union getUnion() {
        return new Union(UnionID.admob);
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }

    @Override
    public void loadRewardVideo(Activity activity, AdSrc adSrc,
        final RewardVideoListener listener) {
        this.listener = listener;

        AdRequest adRequest = new AdRequest.Builder().build();
        String unitId = adSrc.getStr("UnitId");
        RewardVideoLoadCallback callback = new RewardVideoLoadCallback(this, listener);
        RewardedAd.load(activity, unitId, adRequest, callback);
    }

    @Override
    public void showRewardVideo(Activity activity) {
        if (ad != null) {
            ad.setFullScreenContentCallback(new RewardVideoFullScreenCallback(this));
            // The reward listener is passed to show, separately from the full-screen callback,
            // because AdMob reports earned rewards through this argument.
            ad.show(activity, new RewardEarnedListener(this));
        } else {
            // Nothing is sent to the listener here, so callers should check isReady before
            // showing.
            Log.e(getUnion() + " The rewarded ad wasn't ready yet.");
        }
    }

    @Override
    public void destroyRewardVideo() {
        // Only drops the reference, so a later show logs an error until another load succeeds.
        ad = null;
    }
}
