/*
 * Relays playback events of a loaded reward video to video.listener and logs each one with the
 * getUnion() prefix. Show, bar click and close become onShow, onClick and onClose, and reward
 * delivery becomes onReward. Completion, errors, skips and reward verification are only logged.
 * The listener is read from video each time an event fires, and a null listener leaves only the
 * log line.
 */
package com.quavitra.csjadapter;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quavitra.ads.utils.Log;

public final class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

  public final RewardVideo video;

  public RewardVideoInteractionListener(RewardVideo video) {
    this.video = video;
  }

  @Override
  public final void onAdShow() {
    Log.i(video.getUnion() + " onAdShow");
    if (video.listener != null) {
      video.listener.onShow();
    }
  }

  @Override
  public final void onAdVideoBarClick() {
    Log.i(video.getUnion() + " onAdVideoBarClick");
    if (video.listener != null) {
      video.listener.onClick();
    }
  }

  @Override
  public final void onAdClose() {
    Log.i(video.getUnion() + " onAdClose");
    if (video.listener != null) {
      video.listener.onClose();
    }
  }

  @Override
  public final void onVideoComplete() {
    Log.i(video.getUnion() + " onVideoComplete");
  }

  @Override
  public final void onVideoError() {
    Log.i(video.getUnion() + " onVideoError");
  }

  @Override
  public final void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    Log.i(video.getUnion() + " onRewardVerify " + rewardVerify + "," + rewardAmount + "," + rewardName + "," + errorCode + "," + errorMsg);
  }

  @Override
  public final void onSkippedVideo() {
    Log.i(video.getUnion() + " onSkippedVideo");
  }

  @Override
  public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    Log.i(video.getUnion() + " onRewardArrived " + isRewardValid + "," + rewardType + "," + extraInfo.toString());
    if (video.listener != null) {
      // onRewardArrived gives no amount, so -1 is passed. The numeric reward type goes out as its
      // decimal string, so 0 becomes "0".
      video.listener.onReward(isRewardValid, String.valueOf(rewardType), -1);
    }
  }
}
