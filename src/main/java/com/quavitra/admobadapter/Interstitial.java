/*
 * Loads and shows AdMob interstitial ads for the framework. loadInterstitial stores the caller's
 * listener and passes AdSrc's "UnitId" to InterstitialAd.load. InterstitialLoadCallback then puts
 * the loaded ad into the ad field, which isReady checks. showInterstitial attaches an
 * InterstitialFullScreenCallback and shows the ad. That callback and destroyInterstitial both
 * clear ad, so a new load is needed after each display.
 */
package com.quavitra.admobadapter;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.InterstitialAdapter;
import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;
import com.quavitra.ads.utils.Log;

public class Interstitial implements InterstitialAdapter {
    public static final Interstitial instance = new Interstitial();
    /**
     * Non-null only from a successful load until the ad is dismissed, fails to show or is
     * destroyed.
     */
    public InterstitialAd ad;
    /**
     * Kept on the instance because the full-screen callback reads it after loading has finished.
     * Each load replaces it.
     */
    public InterstitialListener listener;

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        return (T) new Interstitial();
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
    public void loadInterstitial(Activity activity, AdSrc adSrc,
        final InterstitialListener listener) {
        this.listener = listener;

        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = adSrc.getStr("UnitId");
        InterstitialLoadCallback adLoadCallback =
            new InterstitialLoadCallback(this, listener);
        InterstitialAd.load(activity, adUnitId, adRequest, adLoadCallback);

    }

    @Override
    public void showInterstitial(Activity activity) {
        if (ad != null) {
            // A fresh callback is attached just before showing, so show, click and close events
            // reach the listener stored now.
            ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
            ad.show(activity);
        } else {
            // No listener is told on this path; the caller sees only a log entry, so check isReady
            // first.
            Log.e(getUnion() + " The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    public void destroyInterstitial() {
        ad = null;
    }
}
