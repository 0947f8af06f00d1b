/*
 * Runs a banner waterfall: ad sources are tried one at a time from the front of a list, each
 * through the adapter registered for its unionid. showBanner stores the app listener and sends a
 * request whose callback passes the returned list to showBannerFromList. Each attempt wraps the
 * adapter's callbacks in a BannerListenerProxy, whose onFailure calls showNextBanner; that drops
 * the head of the list and recurses. adSrcs holds the remaining list, with the source being tried
 * at index 0.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;
import android.view.ViewGroup;

import com.quavitra.ads.adapter.BannerAdapter;
import com.quavitra.ads.adapter.InitAdapter;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.requests.BannerRequest;
import com.quavitra.ads.utils.Log;

import java.util.List;

public class BannerManager {

    /**
     * Last adapter asked to show a banner; destroyBanner tears it down before the next source is
     * tried.
     */
    public BannerAdapter currentAdapter;
    /**
     * Proxies read this field when each event arrives, so a later showBanner call also redirects
     * events from earlier attempts.
     */
    public BannerListener listener;
    public List adSrcs;

    public final void showBannerFromList(final Activity activity, final ViewGroup adLayout, List adSrcs) {
        this.adSrcs = adSrcs;
        try {
            // A null or empty list does nothing and makes no callback.
            if (adSrcs != null && adSrcs.size() > 0) {
                final AdSrc adSrc = (AdSrc) adSrcs.get(0);
                InitAdapter initAdapter = GAD.getInitAdapter(adSrc.unionid);
                // A source whose SDK has not initialised successfully is skipped without being
                // shown.
                if (initAdapter != null && initAdapter.isInitSuccess()) {
                    BannerAdapter bannerAdapter = GAD.getBannerAdapter(adSrc.unionid);
                    if (bannerAdapter != null) {
                        currentAdapter = bannerAdapter;
                        bannerAdapter.showBanner(activity, adSrc, adLayout, new BannerListenerProxy(this, activity, adLayout, adSrc));
                    } else {
                        Log.e("showBanner " + adSrc.unionid + " BannerAdapter is null, showBannerNext");
                        showNextBanner(activity, adLayout);
                    }
                } else {
                    Log.e("showBanner " + adSrc.unionid + " InitAdapter is null or isInitSuccess is false, showBannerNext");
                    showNextBanner(activity, adLayout);
                }
            }
        } catch (Exception e) {
            // Any exception skips to the next source and also reports code 500 with the
            // exception's class name.
            Log.e("showBanner Exception:" + e.getMessage());
            showNextBanner(activity, adLayout);
            if (listener != null) {
                listener.onFailure(500, "showBanner Exception: " + e.getClass().getSimpleName());
            }
        }
    }

    public void showBanner(final Activity activity, final ViewGroup adLayout, String posId, BannerListener bannerListener) {
        listener = bannerListener;
        new BannerRequest().setUnitid(posId).setCallback(new BannerRequestCallback(this, activity, adLayout, bannerListener)).request();

    }

    public void destroyBanner() {
        if (currentAdapter != null) currentAdapter.destroyBanner();
    }


    public final void showNextBanner(Activity activity, ViewGroup adLayout) {
        //显示下一个广告
        if (adSrcs != null && adSrcs.size() > 1) {
            // Needs at least one source after the current one: for [A, B, C], A failing retries
            // with [B, C], then [C]; a failure of C stops here with no further callback.
            destroyBanner();
            showBannerFromList(activity, adLayout, adSrcs.subList(1, adSrcs.size()));
        }
    }
}
