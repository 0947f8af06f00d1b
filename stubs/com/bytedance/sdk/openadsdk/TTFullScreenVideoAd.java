package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): a full-screen video ad, shown as a placeholder screen: onAdShow, a tap onAdVideoBarClick,
 * closing onVideoComplete then onAdClose.
 */
public class TTFullScreenVideoAd {
    final MediationManager manager = new MediationManager();
    FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return manager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        manager.destroy();
        Placeholder.screen(activity, "Full-screen video ad", listener::onAdVideoBarClick, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
        listener.onAdShow();
    }
}
