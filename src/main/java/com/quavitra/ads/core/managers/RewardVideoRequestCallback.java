/*
 * Handles the reward-video unit request result. A non-empty source list is tagged with the
 * caller's extras, if any, and passed to the manager's waterfall. A failed or empty result goes to
 * the listener captured at request time.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;

import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.requests.callbacks.RequestCallback;
import com.quavitra.ads.utils.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RewardVideoRequestCallback implements RequestCallback {

    public final RewardVideoManager manager;

    /**
     * Null when the three-argument loadRewardVideo was used; the sources are then left as
     * returned.
     */
    public final Map extras;

    public final Activity activity;

    public final RewardVideoListener listener;

    public RewardVideoRequestCallback(RewardVideoManager manager, Map extras, Activity activity, RewardVideoListener listener) {
        this.manager = manager;
        this.extras = extras;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onFail(int errorCode, String msg) {
        Log.e("RewardVideoRequest onFail: code = " + errorCode + ",msg = " + msg);
        if (listener != null) listener.onFailure(errorCode, msg);
    }

    @Override
    public final void onSuccess(List adSrcs, boolean isCache) {
        Log.i("RewardVideoRequest onSuccess: isCache = " + isCache);
        // A null or empty list gives failure code 400, and no load is started.
        if (adSrcs != null && !adSrcs.isEmpty()) {
            Log.i("RewardVideoRequest onSuccess list size = " + adSrcs.size());
            if (this.extras != null) {
                Iterator iterator = adSrcs.iterator();

                // Every source gets a reference to the same map, so whichever adapter the
                // waterfall reaches sees the caller's values.
                while(iterator.hasNext()) {
                    AdSrc adSrc = (AdSrc)iterator.next();
                    adSrc.extras = this.extras;
                }
            }

            manager.loadRewardVideoFromList(activity, adSrcs);
        } else {
            Log.e("RewardVideoRequest onSuccess: list is null");
            if (listener != null) {
                listener.onFailure(400, "RewardVideoRequest onSuccess: list is null");
            }
        }

    }
}
