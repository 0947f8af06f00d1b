/*
 * Forwards show, click and close events of a rendered splash ad to the SplashListener of the
 * SplashLoadCallback that created it, and ignores the close type; a null listener makes each event
 * a no-op.
 */
package com.quavitra.csjadapter;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {

  public final SplashLoadCallback parent;

  public SplashInteractionListener(SplashLoadCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void onSplashAdShow(CSJSplashAd csjSplashAd) {
    if (parent.listener != null) {
      parent.listener.onShow();
    }
  }

  @Override
  public final void onSplashAdClick(CSJSplashAd csjSplashAd) {
    if (parent.listener != null) {
      parent.listener.onClick();
    }
  }

  @Override
  public final void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
    if (parent.listener != null) {
      parent.listener.onClose();
    }
  }
}
