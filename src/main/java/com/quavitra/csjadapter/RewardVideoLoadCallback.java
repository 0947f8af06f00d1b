/*
 * Receives the load result for a RewardVideo. On load or cache it stores the SDK ad in video.ad
 * and tells the listener given at load time, which is held here and not read from video. On
 * failure it reports code 400, with the SDK code and message folded into the text.
 */
package com.quavitra.csjadapter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quavitra.ads.listeners.RewardVideoListener;
import com.quavitra.ads.utils.Log;

public final class RewardVideoLoadCallback implements TTAdNative.RewardVideoAdListener {

  public final RewardVideoListener listener;

  public final RewardVideo video;

  public RewardVideoLoadCallback(RewardVideo video, RewardVideoListener listener) {
    this.video = video;
    this.listener = listener;
  }

  @Override
  public final void onError(int code, String message) {
    Log.e(video.getUnion() + " onError code=" + code + ",message=" + message);
    if (listener != null) {
      listener.onFailure(400, "csj onError: code=" + code + ",message" + message);
    }
  }

  @Override
  public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    Log.i(video.getUnion() + " onRewardVideoAdLoad");
    // The ad is stored before onLoad, so a listener that shows the ad at once finds video.ad
    // already set.
    video.ad = ad;
    if (listener != null) {
      listener.onLoad();
    }
  }

  @Override
  public final void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
    Log.i(video.getUnion() + " onRewardVideoCached");
    video.ad = ttRewardVideoAd;
  }

  @Override
  public final void onRewardVideoCached() {
    Log.i(video.getUnion() + " onRewardVideoCached");
  }
}
