/*
 * Adds load and reward callbacks, the reward one carrying a verify flag, name and amount, to
 * BaseListener.
 */
package com.quavitra.ads.listeners;

public interface RewardVideoListener extends BaseListener {

    /**
     * 激励视频加载成功
     */
    void onLoad();

    /**
     * 激励视频播放结束回调
     * 该回调触发后，可以为用户发放奖励
     */
    void onReward(boolean verify, String rewardName, int rewardAmount);

}
