/*
 * Forwards a rendered banner's events to the Banner's current listener and places the rendered
 * view. Clicks and shows become onClick and onShow, and a render failure becomes onFailure with
 * code 400. A render success replaces whatever the container held.
 */
package com.quavitra.csjadapter;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavitra.ads.listeners.BaseListener;
import com.quavitra.ads.utils.Log;

public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final Banner banner;
    public final ViewGroup container;

    public BannerInteractionListener(Banner banner, ViewGroup container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        Log.i(this.banner.getUnion() + " onAdClicked");
        // Read from the banner at event time rather than captured, so it reaches whichever
        // listener the latest showBanner set; a null listener is skipped.
        BaseListener bannerListener = this.banner.listener;
        if (bannerListener != null) {
            bannerListener.onClick();
        }
    }

    @Override
    public final void onAdShow(View view, int type) {
        Log.i(this.banner.getUnion() + " onAdShow");
        BaseListener bannerListener = this.banner.listener;
        if (bannerListener != null) {
            bannerListener.onShow();
        }
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        Log.e(this.banner.getUnion() + " onRenderFail: " + msg + " errorCode: " + code);
        BaseListener bannerListener = this.banner.listener;
        if (bannerListener != null) {
            // The SDK's own code survives only inside the message; the reported code is 400 for
            // every render failure.
            bannerListener.onFailure(400, "onRenderFail: " + msg + " errorCode: " + code);
        }
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        Log.i(this.banner.getUnion() + " onRenderSuccess");
        // Clearing first keeps a reload from leaving the previous banner view beside the new one.
        this.container.removeAllViews();
        this.container.addView(view);
    }
}
