/*
 * Passes AdMob's reward grant for a shown rewarded ad to the RewardVideo's current listener,
 * sending true together with the reward type and amount from the RewardItem.
 */
package com.quavitra.admobadapter;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quavitra.ads.utils.Log;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardVideo video;

    public RewardEarnedListener(RewardVideo video) {
        this.video = video;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        Log.i(video.getUnion() + " The user earned the reward.");
        int amount = item.getAmount();
        String type = item.getType();
        // The listener is read from the RewardVideo when the reward arrives, not when the ad was
        // shown.
        if (video.listener != null) {
            video.listener.onReward(true, type, amount);
        }
    }
}
