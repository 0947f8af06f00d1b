/*
 * Handles the banner's dislike dialog. Every event is logged, and a selection whose text names
 * closing empties the container and destroys the banner.
 */
package com.quavitra.csjadapter;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.quavitra.ads.utils.Log;

public final class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final Banner banner;
    public final ViewGroup container;

    public BannerDislikeCallback(Banner banner, ViewGroup container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        Log.i(this.banner.getUnion() + " setDislikeCallback onSelected:" + position + "," + value + "," + enforce);
        // Matches the Chinese word for close, or "close" in any case. For example, "Close ad"
        // clears the banner, while any other reason or a null value is only logged.
        if (value != null && (value.contains("关闭") || value.toLowerCase().contains("close"))) {
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            this.banner.destroyBanner();
        }
    }

    @Override
    public final void onCancel() {
        Log.i(this.banner.getUnion() + " setDislikeCallback onCancel");
    }

    @Override
    public final void onShow() {
        Log.i(this.banner.getUnion() + " setDislikeCallback onShow");
    }
}
