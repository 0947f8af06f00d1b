/*
 * Shows a splash ad by trying a list of ad sources from the front, each through the adapter
 * registered for its unionid. showSplash stores the listener and sends a request whose callback
 * calls showSplashFromList. Fallback happens only inside showSplashFromList, when a source's
 * adapter is missing or its SDK has not initialised. It drops the head and recurses, and reports
 * code 400 once no source is left. A failure after an adapter has started is not retried, since
 * SplashListenerProxy only forwards it.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;
import android.view.ViewGroup;

import com.quavitra.ads.adapter.InitAdapter;
import com.quavitra.ads.adapter.SplashAdapter;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.listeners.SplashListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.requests.SplashRequest;
import com.quavitra.ads.utils.Log;

import java.util.List;

public class SplashManager {

    public SplashAdapter currentAdapter;
    public SplashListener listener;
    /**
     * Remaining sources, with the one being tried at index 0.
     */
    public List adSrcs;

    public final void showSplashFromList(Activity activity, ViewGroup adLayout, List adSrcs) {
        this.adSrcs = adSrcs;
        try {
            if (adSrcs != null && adSrcs.size() > 0) {
                final AdSrc adSrc = (AdSrc) adSrcs.get(0);
                InitAdapter initAdapter = GAD.getInitAdapter(adSrc.unionid);
                if (initAdapter != null && initAdapter.isInitSuccess()) {
                    SplashAdapter splashAdapter = GAD.getSplashAdapter(adSrc.unionid);
                    if (splashAdapter != null) {
                        currentAdapter = splashAdapter;
                        splashAdapter.showSplash(activity, adSrc, adLayout, new SplashListenerProxy(this, adSrc));
                    } else {
                        Log.e("showSplash " + adSrc.unionid + " SplashAdapter is null, showSplashNext");
                        // For [A, B], a missing adapter for A tears down the last adapter used, if
                        // any, and tries [B]; if B has none either, the listener gets 400 with
                        // "splash list no more".
                        if (adSrcs != null && adSrcs.size() > 1) {
                            destroySplash();
                            showSplashFromList(activity, adLayout, adSrcs.subList(1, adSrcs.size()));
                        } else {
                            //没了
                            if (listener != null) {
                                listener.onFailure(400, "splash list no more");
                            }
                        }
                    }
                } else {
                    // An SDK that has not initialised is handled the same way as a missing
                    // adapter.
                    Log.e("showSplash " + adSrc.unionid + " InitAdapter is null or isInitSuccess is false, showSplashNext");
                    if (adSrcs != null && adSrcs.size() > 1) {
                        destroySplash();
                        showSplashFromList(activity, adLayout, adSrcs.subList(1, adSrcs.size()));
                    } else {
                        //没了
                        if (listener != null) {
                            listener.onFailure(400, "splash list no more");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the attempt with code 500, and no further source is tried.
            Log.e("showSplash Exception:" + e.getMessage());
            if (listener != null) {
                listener.onFailure(500, "showSplash Exception:" + e.getClass().getSimpleName());
            }
        }
    }

    public void showSplash(Activity activity, ViewGroup adLayout, String posId, SplashListener splashListener) {
        listener = splashListener;
        new SplashRequest().setUnitid(posId).setCallback(new SplashRequestCallback(this, activity, adLayout, splashListener)).request();
    }

    public void destroySplash() {
        // Acts on the last adapter that was asked to show, which may belong to an earlier source.
        if (currentAdapter != null) currentAdapter.destroySplash();
    }

}
