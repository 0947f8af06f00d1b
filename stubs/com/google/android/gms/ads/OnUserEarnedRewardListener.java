package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Google Mobile Ads (an ad service that is not here): told when the user has earned a reward.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
