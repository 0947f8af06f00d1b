package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): a rewarded video, shown as a placeholder screen: onAdShow, a tap onAdVideoBarClick;
 * closing it completes the video, verifies and hands out the reward, then onAdClose.
 */
public class TTRewardVideoAd {
    final MediationManager manager = new MediationManager();
    RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return manager;
    }

    public void showRewardVideoAd(Activity activity) {
        manager.destroy();
        Placeholder.screen(activity, "Rewarded video ad", listener::onAdVideoBarClick, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
        listener.onAdShow();
    }
}
