/*
 * Interstitial adapter: loadInterstitial keeps the source and listener and passes the request to
 * UnionApi.appads with an InterstitialCallback. isReady depends only on file being set and
 * existing on disk. showInterstitial starts InterstitialActivity with the id strings, the ad tip
 * setting, the picture path and the ad as extras. destroyInterstitial drops the file, so isReady
 * is false afterwards, and calls api.destroy().
 */
package com.quavitra.mumudroidadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.InterstitialAdapter;
import com.quavitra.ads.listeners.InterstitialListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;
import com.quavitra.mumudroidadapter.activitys.InterstitialActivity;
import com.quavitra.mumudroidadapter.api.UnionApi;
import com.quavitra.mumudroidadapter.models.Ad;

import java.io.File;

public class Interstitial implements InterstitialAdapter {

  public static final Interstitial instance = new Interstitial();

  public final UnionApi api = new UnionApi();

  public AdSrc src;

  public File file;

  public Ad ad;

  public InterstitialListener listener;

  @Override
  public <T extends BaseAdapter> T createAdapter() {
    return (T) new Interstitial();
  }

  @Override
  public Union getUnion() {
    return new Union(UnionID.quavitra);
  }

  @Override
  public boolean isReady() {
    if (file != null) {
      if (file.exists()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void loadInterstitial(Activity activity, AdSrc src, InterstitialListener listener) {
    this.src = src;
    this.listener = listener;
    Context applicationContext = activity.getApplicationContext();
    api.appads(applicationContext, src, new InterstitialCallback(this, listener, applicationContext));
  }

  @Override
  public void showInterstitial(Activity activity) {
    // When the ad is not ready the call does nothing: no callback fires and no activity starts.
    if (isReady()) {
      // appid and unitid are empty strings when the source does not set them, and showAdTip
      // defaults to 1.
      final String appid = src.getStr("appid", "");
      final String unitid = src.getStr("unitid", "");
      int showAdTip = src.getInt("showAdTip", 1);
      final String pic = file.getAbsolutePath();
      if (listener != null) {
        // onShow fires before startActivity is called, so it marks the launch, not the picture
        // reaching the screen.
        listener.onShow();
      }
      Intent intent = new Intent(activity, InterstitialActivity.class);
      intent.putExtra("appid", appid);
      intent.putExtra("unitid", unitid);
      intent.putExtra("showAdTip", showAdTip);
      intent.putExtra("pic", pic);
      intent.putExtra("ad", ad);
      activity.startActivity(intent);
    }
  }

  @Override
  public void destroyInterstitial() {
    file = null;
    api.destroy();
  }
}
