/*
 * Loads a reward video by trying a list of ad sources from the front, each through the adapter
 * registered for its unionid. Later it shows whichever adapter was last asked to load.
 * loadRewardVideo stores the listener and sends a request; its callback may attach the extras map
 * to every source before calling loadRewardVideoFromList. A failure relayed by
 * RewardVideoListenerProxy calls loadNextRewardVideo, which drops the head of the list and
 * recurses. showRewardVideo only acts when that adapter reports ready, so it follows onLoad.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;

import com.quavitra.ads.adapter.InitAdapter;
import com.quavitra.ads.adapter.RewardVideoAdapter;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.requests.RewardVideoRequest;
import com.quavitra.ads.utils.Log;

import java.util.List;
import java.util.Map;

public class RewardVideoManager {

    /**
     * Replaced on each attempt; isReady, showRewardVideo and destroyRewardVideo all act on it.
     */
    public RewardVideoAdapter currentAdapter;
    public RewardVideoListener listener;
    /**
     * Remaining sources, with the one being loaded at index 0.
     */
    public List adSrcs;

    public final void loadRewardVideoFromList(Activity activity, List adSrcs) {
        this.adSrcs = adSrcs;
        try {
            // A null or empty list attempts nothing and makes no callback.
            if (adSrcs != null && adSrcs.size() > 0) {
                final AdSrc adSrc = (AdSrc) adSrcs.get(0);
                InitAdapter initAdapter = GAD.getInitAdapter(adSrc.unionid);
                if (initAdapter != null && initAdapter.isInitSuccess()) {
                    RewardVideoAdapter rewardVideoAdapter = GAD.getRewardVideoAdapter(adSrc.unionid);
                    if (rewardVideoAdapter != null) {
                        currentAdapter = rewardVideoAdapter;
                        rewardVideoAdapter.loadRewardVideo(activity, adSrc, new RewardVideoListenerProxy(this, activity, adSrc));
                    } else {
                        Log.e("loadRewardVideo " + adSrc.unionid + " RewardVideoAdapter is null, loadRewardVideoNext");
                        loadNextRewardVideo(activity);
                    }
                } else {
                    Log.e("loadRewardVideo " + adSrc.unionid + " InitAdapter is null or isInitSuccess is false, loadRewardVideoNext");
                    loadNextRewardVideo(activity);
                }
            }
        } catch (Exception e) {
            // An exception moves on to the next source and also reports code 500 with the
            // exception's class name.
            Log.e("loadRewardVideo Exception:" + e.getMessage());
            loadNextRewardVideo(activity);
            if (listener != null) {
                listener.onFailure(500, "loadRewardVideo Exception: " + e.getClass().getSimpleName());
            }
        }
    }

    public void loadRewardVideo(final Activity activity, String posId, RewardVideoListener rewardVideoListener) {
        // Passes null extras, so the returned sources keep whatever extras they arrived with.
        loadRewardVideo(activity, posId, null, rewardVideoListener);
    }

    public void loadRewardVideo(final Activity activity, String posId, Map<String, String> extras, RewardVideoListener rewardVideoListener) {
        listener = rewardVideoListener;
        new RewardVideoRequest().setUnitid(posId).setCallback(new RewardVideoRequestCallback(this, extras, activity, rewardVideoListener)).request();
    }

    public void destroyRewardVideo() {
        if (currentAdapter != null) currentAdapter.destroyRewardVideo();
    }

    public boolean isReady() {
        return (currentAdapter != null && currentAdapter.isReady());
    }

    public void showRewardVideo(Activity activity) {
        if (isReady()) {
            currentAdapter.showRewardVideo(activity);
        } else {
            // No callback is made when not ready.
            Log.e("RewardVideoManager showRewardVideo is not ready");
        }
    }

    public final void loadNextRewardVideo(Activity activity) {
        //显示下一个广告
        if (adSrcs != null && adSrcs.size() > 1) {
            // For [A, B, C], A failing destroys the current adapter and loads [B, C]; when C fails
            // only one entry remains and loading stops.
            destroyRewardVideo();
            loadRewardVideoFromList(activity, adSrcs.subList(1, adSrcs.size()));
        }
    }

}
