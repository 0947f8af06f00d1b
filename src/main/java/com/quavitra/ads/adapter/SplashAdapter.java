/*
 * Shows a splash ad from an ad source inside a container, reporting to a listener. destroySplash
 * releases it.
 */
package com.quavitra.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.quavitra.ads.listeners.SplashListener;
import com.quavitra.ads.models.AdSrc;

public interface SplashAdapter extends BaseAdapter {
    void showSplash(Activity activity, AdSrc src, ViewGroup container, SplashListener listener);

    void destroySplash();
}
