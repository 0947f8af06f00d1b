/*
 * Loads an interstitial for an ad source and reports events to a listener. showInterstitial is
 * meant for after isReady is true; destroyInterstitial releases the ad.
 */
package com.quavitra.ads.adapter;

import android.app.Activity;

import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.models.AdSrc;

public interface InterstitialAdapter extends BaseAdapter {
    void loadInterstitial(Activity activity, AdSrc src, InterstitialListener listener);

    void showInterstitial(Activity activity);

    void destroyInterstitial();

    boolean isReady();
}
