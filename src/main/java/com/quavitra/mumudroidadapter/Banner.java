/*
 * Banner adapter: showBanner keeps the container and asks UnionApi.appads for an ad, handing
 * BannerAdCallback what it needs to choose an image, render and report. The callback writes the
 * chosen ad back into ad, and destroyBanner empties the container and calls api.destroy(). Init
 * registers the shared instance, and createAdapter returns a new Banner with its own UnionApi.
 */
package com.quavitra.mumudroidadapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.quavitra.ads.adapter.BannerAdapter;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;
import com.quavitra.mumudroidadapter.api.UnionApi;
import com.quavitra.mumudroidadapter.models.Ad;

public class Banner implements BannerAdapter {

  public static final Banner instance = new Banner();

  public final UnionApi api = new UnionApi();

  public Ad ad;

  public ViewGroup container;

  @Override
  public <T extends BaseAdapter> T createAdapter() {
    return (T) new Banner();
  }

  @Override
  public Union getUnion() {
    return new Union(UnionID.quavitra);
  }

  @Override
  public void showBanner(Activity activity, final AdSrc src, ViewGroup container, BannerListener listener) {
    this.container = container;
    // The request and the later click handling get the application context, not the activity.
    final Context applicationContext = activity.getApplicationContext();
    api.appads(applicationContext, src, new BannerAdCallback(this, src, activity, applicationContext, listener, container));
  }

  @Override
  public void destroyBanner() {
    if (container != null) {
      container.removeAllViews();
    }
    api.destroy();
  }
}
