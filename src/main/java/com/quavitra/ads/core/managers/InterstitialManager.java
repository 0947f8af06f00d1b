/*
 * Loads an interstitial by working through a list of ad sources from the front, each with the
 * adapter registered for its unionid, and later shows whichever adapter was last asked to load.
 * loadInterstitial stores the listener and sends a request; its callback calls
 * loadInterstitialFromList. A failure relayed by InterstitialListenerProxy calls
 * loadNextInterstitial, which drops the head and recurses. Loading and showing are separate:
 * showInterstitial only acts once currentAdapter reports ready, so callers wait for onLoad first.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;

import com.quavitra.ads.adapter.InitAdapter;
import com.quavitra.ads.adapter.InterstitialAdapter;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.requests.InterstitialRequest;
import com.quavitra.ads.utils.Log;

import java.util.List;

public class InterstitialManager {

    /**
     * Set as soon as an adapter is asked to load, before it has finished; isReady and
     * showInterstitial depend on it.
     */
    public InterstitialAdapter currentAdapter;
    public InterstitialListener listener;
    /**
     * Remaining sources, with the one being loaded at index 0.
     */
    public List adSrcs;

    public final void loadInterstitialFromList(Activity activity, List adSrcs) {
        this.adSrcs = adSrcs;
        try {
            if (adSrcs != null && adSrcs.size() > 0) {
                final AdSrc adSrc = (AdSrc) adSrcs.get(0);
                InitAdapter initAdapter = GAD.getInitAdapter(adSrc.unionid);
                // Sources whose SDK has not initialised successfully are passed over.
                if (initAdapter != null && initAdapter.isInitSuccess()) {
                    InterstitialAdapter interstitialAdapter = GAD.getInterstitialAdapter(adSrc.unionid);
                    if (interstitialAdapter != null) {
                        currentAdapter = interstitialAdapter;
                        interstitialAdapter.loadInterstitial(activity, adSrc, new InterstitialListenerProxy(this, activity, adSrc));
                    } else {
                        Log.e("loadInterstitial " + adSrc.unionid + " InterstitialAdapter is null, loadInterstitialNext");
                        loadNextInterstitial(activity);
                    }
                } else {
                    Log.e("loadInterstitial " + adSrc.unionid + " InitAdapter is null or isInitSuccess is false, loadInterstitialNext");
                    loadNextInterstitial(activity);
                }
            }
        } catch (Exception e) {
            // An exception moves on to the next source and also reports code 500 with the
            // exception's class name.
            Log.e("loadInterstitial Exception:" + e.getMessage());
            loadNextInterstitial(activity);
            if (listener != null) {
                listener.onFailure(500, "loadInterstitial Exception: " + e.getClass().getSimpleName());
            }
        }
    }

    public void loadInterstitial(final Activity activity, String posId, InterstitialListener interstitialListener) {
        listener = interstitialListener;
        new InterstitialRequest().setUnitid(posId).setCallback(new InterstitialRequestCallback(this, activity, interstitialListener)).request();
    }

    public void destroyInterstitial() {
        if (currentAdapter != null) currentAdapter.destroyInterstitial();
    }

    public boolean isReady() {
        // False when no source has been tried yet or the last adapter has not finished loading.
        return (currentAdapter != null && currentAdapter.isReady());
    }

    public void showInterstitial(Activity activity) {
        if (isReady()) {
            currentAdapter.showInterstitial(activity);
        } else {
            // Nothing is shown and no listener callback is made when not ready.
            Log.e("InterstitialManager showInterstitial is not ready");
        }
    }

    public final void loadNextInterstitial(Activity activity) {
        //显示下一个广告
        if (adSrcs != null && adSrcs.size() > 1) {
            // For [A, B], A failing destroys the current adapter and loads [B]; once a single
            // source remains, a failure ends the chain.
            destroyInterstitial();
            loadInterstitialFromList(activity, adSrcs.subList(1, adSrcs.size()));
        }
    }
}
