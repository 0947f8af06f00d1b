/*
 * Receives the banner load result. On a non-empty list it destroys any previous ad, keeps the
 * first ad on the Banner, attaches the interaction, dislike and (for download ads) download
 * listeners, and starts rendering. Display then happens in BannerInteractionListener. A null or
 * empty list and SDK errors are reported as failures with code 400.
 */
package com.quavitra.csjadapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.listeners.BaseListener;
import com.quavitra.ads.utils.Log;

import java.util.List;

public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final Activity activity;
    public final Banner banner;
    public final ViewGroup container;
    public final BannerListener listener;

    public BannerLoadListener(Banner banner, BannerListener listener, Activity activity, ViewGroup container) {
        this.banner = banner;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        Log.i(this.banner.getUnion() + " onNativeExpressAdLoad");
        // Only the first ad is used, which matches the single ad that showBanner requests.
        if (list != null && list.size() > 0) {
            // The old express ad is destroyed before the field is overwritten, so it is released
            // rather than left without a reference.
            this.banner.destroyBanner();
            this.banner.ad = list.get(0);
            TTNativeExpressAd ad = this.banner.ad;
            if (ad != null) {
                // The interaction listener is attached before render() so that the render success
                // or failure callbacks have a receiver.
                ad.setExpressInteractionListener(new BannerInteractionListener(this.banner, this.container));
                this.banner.ad.setDislikeCallback(this.activity, new BannerDislikeCallback(this.banner, this.container));
                this.banner.ad.render();
                // Only download-type ads get the download listener; other ads show no download
                // hints.
                if (this.banner.ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    this.banner.ad.setDownloadListener(new BannerDownloadListener(this.banner, this.activity));
                }
            } else {
                // This branch reads banner.listener, while the empty-list path below uses the
                // listener captured at request time. The two differ only if showBanner ran again
                // before this callback arrived.
                BaseListener bannerListener = this.banner.listener;
                if (bannerListener != null) {
                    bannerListener.onFailure(400, "csj mBannerAd is null");
                }
            }
            return;
        }
        BannerListener bannerListener = this.listener;
        if (bannerListener != null) {
            bannerListener.onFailure(400, "csj onNativeExpressAdLoad:广告位返回广告为空");
        }
    }

    @Override
    public final void onError(int code, String message) {
        // The SDK code is logged but not forwarded; callers receive 400 and the message.
        Log.e(this.banner.getUnion() + " onError code=" + code + ",message=" + message);
        BannerListener bannerListener = this.listener;
        if (bannerListener != null) {
            bannerListener.onFailure(400, "csj onError:" + message);
        }
    }
}
