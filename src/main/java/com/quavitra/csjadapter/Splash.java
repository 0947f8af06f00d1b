/*
 * Starts a splash load whose display is left to SplashLoadCallback, which receives the listener
 * and container directly, so this class keeps no listener field. Exceptions thrown while building
 * or sending the request become onFailure with code 400. destroySplash releases the stored ad
 * through its mediation manager. Init registers the static instance, and createAdapter yields
 * fresh copies.
 */
package com.quavitra.csjadapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.SplashAdapter;
import com.quavitra.ads.listeners.SplashListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;
import com.quavitra.ads.utils.DisplayUtils;
import com.quavitra.ads.utils.Log;

/**
 * Splash adapter that requests an ad sized to the full screen and hands the result to
 * SplashLoadCallback.
 */
public class Splash implements SplashAdapter {

    public final static Splash instance = new Splash();
    /**
     * Public so it can be set from outside this class; destroySplash does nothing while it is
     * null.
     */
    public CSJSplashAd ad;

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        return (T) new Splash();
    }

    @Override
    public void showSplash(Activity activity, AdSrc adSrc, ViewGroup adContainer, SplashListener listener) {
        try {
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            String unitId = adSrc.getStr("UnitId");
            // Load timeout in milliseconds, 4000 by default, passed as the last argument of
            // loadSplashAd.
            int timeout = adSrc.getInt("timeout", 4000);
            // Screen size is already in pixels, so unlike Banner's dp sizes no conversion is
            // applied.
            int widthPixels = DisplayUtils.getScreenWidthPixels(activity);
            int heightPixels = DisplayUtils.getScreenHeightPixels(activity);
            mTTAdNative.loadSplashAd(new AdSlot.Builder()
                            .setCodeId(unitId)
                            .setImageAcceptedSize(widthPixels, heightPixels)
                            .build(),
                    new SplashLoadCallback(this, listener, adContainer),
                    timeout);
        } catch (Exception e) {
            // Only the exception's simple class name is logged and reported, for example
            // "NullPointerException"; its message and stack trace are dropped.
            Log.e( getUnion() + " showSplash Exception: " + e.getClass().getSimpleName() );
            if ( listener != null )
                listener.onFailure( 400, getUnion() + " showSplash Exception: " + e.getClass().getSimpleName() );
        }
    }

    @Override
    public void destroySplash() {
        if (ad != null && ad.getMediationManager() != null) ad.getMediationManager().destroy();
    }

    @Override
    public Union getUnion() {
        return new Union(UnionID.csjplatform);
    }



}
