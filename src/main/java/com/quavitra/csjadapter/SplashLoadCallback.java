/*
 * Handles splash load and render results. A loaded or rendered ad is stored in splash.ad, and only
 * a successful render attaches the event relay and puts the SDK's splash view into the container.
 * Load and render failures both reach the listener as code 400 with the SDK error message.
 */
package com.quavitra.csjadapter;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.quavitra.ads.listeners.SplashListener;

public final class SplashLoadCallback implements TTAdNative.CSJSplashAdListener {

  public final ViewGroup container;

  public final SplashListener listener;

  public final Splash splash;

  public SplashLoadCallback(Splash splash, SplashListener listener, ViewGroup container) {
    this.splash = splash;
    this.listener = listener;
    this.container = container;
  }

  @Override
  public final void onSplashLoadSuccess(CSJSplashAd ad) {
    splash.ad = ad;
  }

  @Override
  public final void onSplashLoadFail(CSJAdError error) {
    if (listener != null) {
      listener.onFailure(400, error.getMsg());
    }
  }

  @Override
  public final void onSplashRenderSuccess(CSJSplashAd ad) {
    splash.ad = ad;
    ad.setSplashAdListener(new SplashInteractionListener(this));
    View root = ad.getSplashView();
    // Clearing first keeps the container to this one splash view, even if the container already
    // held views.
    container.removeAllViews();
    container.addView(root);
  }

  @Override
  public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
    splash.ad = ad;
    if (listener != null) {
      listener.onFailure(400, error.getMsg());
    }
  }
}
