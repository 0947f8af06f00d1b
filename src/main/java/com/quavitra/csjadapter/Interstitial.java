/*
 * Interstitial adapter built on the SDK's full-screen video ad. loadInterstitial requests an ad,
 * and InterstitialLoadListener stores it in ad. showInterstitial then attaches
 * InterstitialInteractionListener and displays it, so the order is load, wait for isReady, then
 * show. Readiness and destruction both go through the ad's mediation manager.
 */
package com.quavitra.csjadapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.InterstitialAdapter;
import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;

public class Interstitial implements InterstitialAdapter {

    /**
     * Set on each load; InterstitialInteractionListener reads it whenever a show event fires.
     */
    public InterstitialListener listener;
    public final static Interstitial instance = new Interstitial();
    /**
     * Written by InterstitialLoadListener when the ad loads and again when it is cached.
     */
    public TTFullScreenVideoAd ad;

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        return (T) new Interstitial();
    }

    @Override
    public void loadInterstitial(Activity activity, AdSrc adSrc, InterstitialListener listener) {
        this.listener = listener;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        String unitId = adSrc.getStr("UnitId");
        // The default of 1 gives a vertical slot; any other value, for example 0 or 2, gives a
        // horizontal one.
        int orientation = adSrc.getInt("orientation", 1);
        // The mediation settings request muted playback at volume 0.7 with no bid notification.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setOrientation((orientation == 1) ? TTAdConstant.VERTICAL : TTAdConstant.HORIZONTAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(false)
                        .build()
                )
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new InterstitialLoadListener(this, listener));
    }

    @Override
    public void showInterstitial(Activity activity) {
        // Needs a loaded ad, so check isReady first. The interaction listener is attached just
        // before showing so that events reach the current listener.
        ad.setFullScreenVideoAdInteractionListener(new InterstitialInteractionListener(this));
        ad.showFullScreenVideoAd(activity);
    }

    @Override
    public void destroyInterstitial() {
        if (ad != null && ad.getMediationManager() != null) ad.getMediationManager().destroy();
    }

    @Override
    public Union getUnion() {
        return new Union(UnionID.csjplatform);
    }

    @Override
    public boolean isReady() {
        // False until a load has stored an ad whose mediation manager reports ready.
        return ad != null && ad.getMediationManager() != null && ad.getMediationManager().isReady();
    }
}
