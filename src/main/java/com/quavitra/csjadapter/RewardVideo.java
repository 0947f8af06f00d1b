/*
 * Reward video adapter. loadRewardVideo builds a slot from the AdSrc, including an optional user
 * ID and custom data from its extras, and requests an ad whose result goes to
 * RewardVideoLoadCallback. showRewardVideo attaches RewardVideoInteractionListener and shows the
 * stored ad. The listener and ad fields are the state these callbacks share, and isReady is the
 * check to make before showing.
 */
package com.quavitra.csjadapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.RewardVideoAdapter;
import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;

public class RewardVideo implements RewardVideoAdapter {

    /**
     * Replaced on each load and passed to the load callback as well.
     */
    public RewardVideoListener listener;
    public final static RewardVideo instance = new RewardVideo();
    public TTRewardVideoAd ad;

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        return (T) new RewardVideo();
    }

    @Override
    public void loadRewardVideo(Activity activity, AdSrc adSrc, RewardVideoListener listener) {
        this.listener = listener;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        String unitId = adSrc.getStr("UnitId");
        // Unlike Interstitial, 0 (the default) means vertical and any other value means
        // horizontal. So orientation=1 gives a horizontal reward video but a vertical
        // interstitial.
        int orientation = adSrc.getInt("orientation", 0);
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder();
        // Only the keys userId and customData, matched ignoring case, are used, and other keys are
        // skipped. If two spellings such as "userId" and "USERID" are both present, the one
        // iterated last wins.
        if (adSrc.extras != null && !adSrc.extras.isEmpty())
            for (String key : adSrc.extras.keySet()) {
                if ("userId".equalsIgnoreCase(key))
                    adSlotBuilder.setUserID(adSrc.extras.get(key));
                else if ("customData".equalsIgnoreCase(key))
                    adSlotBuilder.setMediaExtra(adSrc.extras.get(key));
            }
        adSlotBuilder.setCodeId(unitId)
                .setOrientation((orientation == 0) ? TTAdConstant.VERTICAL : TTAdConstant.HORIZONTAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .build()
                );
        AdSlot adSlot = adSlotBuilder.build();
        // Asynchronous; RewardVideoLoadCallback stores the loaded ad on this object.
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadCallback(this, listener));
    }


    @Override
    public void showRewardVideo(Activity activity) {
        // Needs a loaded ad, so check isReady first. The interaction listener is attached just
        // before showing.
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        ad.showRewardVideoAd(activity);
    }

    @Override
    public void destroyRewardVideo() {
        // The null checks make this do nothing before any ad has been stored.
        if (ad != null && ad.getMediationManager() != null) ad.getMediationManager().destroy();
    }

    @Override
    public Union getUnion() {
        return new Union(UnionID.csjplatform);
    }

    @Override
    public boolean isReady() {
        // False until an ad is stored and its mediation manager reports ready.
        return ad != null && ad.getMediationManager() != null && ad.getMediationManager().isReady();
    }


}
