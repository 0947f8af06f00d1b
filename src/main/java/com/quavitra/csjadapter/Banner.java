/*
 * Banner adapter: showBanner builds a slot from the AdSrc and asks the SDK for one express banner,
 * and BannerLoadListener receives the result. The load, interaction, dislike and download
 * callbacks all hold this Banner and share its fields: listener for reporting, ad for the current
 * banner, and downloadHinted for the one-time download toast. Init registers the static instance,
 * and createAdapter gives each caller a fresh Banner with its own state.
 */
package com.quavitra.csjadapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavitra.ads.adapter.BannerAdapter;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.core.Constants;
import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;
import com.quavitra.ads.utils.DisplayUtils;

public class Banner implements BannerAdapter {

    /**
     * Replaced on every showBanner. Callbacks read it when they fire, so events from an earlier
     * banner on this object reach the newest listener.
     */
    public BannerListener listener;
    public final static Banner instance = new Banner();
    /**
     * Null until the first successful load; each later load destroys the previous ad before
     * replacing it.
     */
    public TTNativeExpressAd ad;
    // set once the "downloading" hint has been shown
    public boolean downloadHinted = false;

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        return (T) new Banner();
    }

    // shows a hint toast, only in dev builds
    public static void showToast(Banner banner, Activity activity, String msg) {
        if (Constants.isDev) {
            try {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showBanner(Activity activity, AdSrc adSrc, ViewGroup adContainer, BannerListener listener) {
        this.listener = listener;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        String unitId = adSrc.getStr("UnitId");
        // Sizes come in dp from the AdSrc, 300 by 150 when absent, and are converted to pixels for
        // the slot.
        int width = adSrc.getInt("width", 300);
        int height = adSrc.getInt("height", 150);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(DisplayUtils.dp2px(activity, width), DisplayUtils.dp2px(activity, height))
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // The load is asynchronous and nothing is added to adContainer here; the view is placed by
        // BannerInteractionListener.onRenderSuccess.
        mTTAdNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this, listener, activity, adContainer));
    }

    @Override
    public void destroyBanner() {
        // The null check covers calls before any load, such as BannerLoadListener destroying the
        // previous ad on the first load.
        if (ad != null) ad.destroy();
    }

    @Override
    public Union getUnion() {
        return new Union(UnionID.csjplatform);
    }
}
