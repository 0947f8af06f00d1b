/*
 * Shows a banner from an ad source inside a given container and reports its events to a listener.
 * destroyBanner releases it.
 */
package com.quavitra.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.models.AdSrc;

public interface BannerAdapter extends BaseAdapter {
    void showBanner(Activity activity, AdSrc src, ViewGroup container, BannerListener listener);

    void destroyBanner();
}
