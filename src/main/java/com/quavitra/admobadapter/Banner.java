/*
 * Shows an AdMob banner inside a container supplied by the caller, for the host ad framework.
 * showBanner builds a new AdView with the fixed BANNER size and the "UnitId" value from the AdSrc,
 * attaches a BannerAdListener and starts the load. The listener puts the view into the parent only
 * after the load succeeds. The AdView is kept in adView so that destroyBanner can release it and
 * the listener can reach it.
 */
package com.quavitra.admobadapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quavitra.ads.adapter.BannerAdapter;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;

public class Banner implements BannerAdapter {
    public static final Banner instance = new Banner();
    public AdView adView;

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        // Each call returns a new Banner with its own adView, separate from the shared instance
        // that Init registers.
        return (T) new Banner();
    }

    @Override
    public Union getUnion() {
        return new Union(UnionID.admob);
    }

    @Override
    public void showBanner(Activity activity, AdSrc adSrc, ViewGroup parent,
        final BannerListener listener) {
        // A new AdView is created on every call and stored in adView, which BannerAdListener reads
        // when the load finishes.
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        String adUnitId = adSrc.getStr("UnitId");
        adView.setAdUnitId(adUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new BannerAdListener(this, listener, parent));

        adView.loadAd(adRequest);
    }

    @Override
    public void destroyBanner() {
        // The null check lets destroyBanner be called more than once, and clearing the field
        // leaves nothing stale for the next showBanner.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
