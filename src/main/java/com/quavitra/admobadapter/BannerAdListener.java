/*
 * Bridges AdMob banner events to the framework's BannerListener. On a successful load it replaces
 * whatever the parent container holds with the banner's current AdView. Failures, opens, clicks
 * and closes are forwarded only when a listener was given.
 */
package com.quavitra.admobadapter;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavitra.ads.listeners.BannerListener;

public final class BannerAdListener extends AdListener {
    public final Banner banner;
    public final BannerListener listener;
    public final ViewGroup group;

    public BannerAdListener(Banner banner, BannerListener listener, ViewGroup group) {
        this.banner = banner;
        this.listener = listener;
        this.group = group;
    }

    @Override
    public void onAdLoaded() {
        // Clearing the container first leaves it holding only this banner. The view is read from
        // banner.adView when the callback runs, so it is whatever AdView the Banner holds at that
        // moment.
        group.removeAllViews();
        group.addView(banner.adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        if (listener != null) {
            // With no error object, the listener still gets code 400 and an empty message.
            int code = adError != null ? adError.getCode() : 400;
            String message = adError != null ? adError.getMessage() : "";
            listener.onFailure(code, message);
        }
    }

    @Override
    public void onAdOpened() {
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
