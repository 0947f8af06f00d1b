/*
 * Loads a rewarded video for an ad source, with events going to a listener. It can be shown once
 * isReady is true and released with destroyRewardVideo.
 */
package com.quavitra.ads.adapter;

import android.app.Activity;

import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.models.AdSrc;

public interface RewardVideoAdapter extends BaseAdapter {
    void loadRewardVideo(Activity activity, AdSrc src, RewardVideoListener listener);

    void showRewardVideo(Activity activity);

    void destroyRewardVideo();

    boolean isReady();
}
