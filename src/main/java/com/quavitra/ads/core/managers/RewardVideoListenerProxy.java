/*
 * Relays one reward-video source's adapter events to the app listener the manager currently holds,
 * logging each. Clicks and shows are reported with the source id, and reward details are passed
 * through unchanged. A failure moves the manager to the next source before the app is told.
 */
package com.quavitra.ads.core.managers;

import android.app.Activity;

import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.requests.ReportRequest;
import com.quavitra.ads.utils.Log;

public final class RewardVideoListenerProxy implements RewardVideoListener {

    public final RewardVideoManager manager;

    /**
     * Activity used to load the next source after a failure.
     */
    public final Activity activity;

    public final AdSrc src;

    public RewardVideoListenerProxy(RewardVideoManager manager, Activity activity, AdSrc src) {
        this.manager = manager;
        this.activity = activity;
        this.src = src;
    }

    @Override
    public final void onClick() {
        Log.i("loadRewardVideo onClick");
        new ReportRequest().setSrcid(src.id).setType(ReportType.click).request();
        if (manager.listener != null) manager.listener.onClick();
    }

    @Override
    public final void onClose() {
        Log.i("loadRewardVideo onClose");
        if (manager.listener != null) manager.listener.onClose();
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        Log.e("loadRewardVideo onFailure " + errorCode + ", " + errorMsg);
        // Because the fallback runs first, the app may receive onFailure for this source and later
        // onLoad from the next one.
        manager.loadNextRewardVideo(activity);
        if (manager.listener != null) manager.listener.onFailure(errorCode, errorMsg);
    }

    @Override
    public final void onLoad() {
        Log.i("loadRewardVideo onLoad");
        if (manager.listener != null) manager.listener.onLoad();
    }

    @Override
    public final void onReward(boolean verify, String rewardName, int rewardAmount) {
        Log.i("loadRewardVideo onReward: " + verify + ", " + rewardName + ", " + rewardAmount);
        if (manager.listener != null) manager.listener.onReward(verify, rewardName, rewardAmount);
    }

    @Override
    public final void onShow() {
        Log.i("loadRewardVideo onShow");
        new ReportRequest().setSrcid(src.id).setType(ReportType.display).request();
        if (manager.listener != null) manager.listener.onShow();
    }
}
