/*
 * Splash adapter: showSplash keeps the activity, container and listener and requests an ad through
 * UnionApi with a SplashAdCallback. The handler, countdownRunnable, countdown (starting at 6) and
 * skipText hold countdown state shared with SplashCountdown, which receives this object.
 * destroySplash clears the container, cancels any pending countdownRunnable post and calls
 * api.destroy().
 */
package com.quavitra.mumudroidadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.SplashAdapter;
import com.quavitra.ads.listeners.SplashListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;
import com.quavitra.mumudroidadapter.api.UnionApi;
import com.quavitra.mumudroidadapter.models.Ad;

public class Splash implements SplashAdapter {

  public static final Splash instance = new Splash();

  public final UnionApi api = new UnionApi();

  /**
   * A no-argument Handler binds to the looper of the thread that creates this object.
   */
  public final Handler handler = new Handler();

  public final SplashCountdown countdownRunnable = new SplashCountdown(this);

  public Ad ad;

  public Activity activity;

  public ViewGroup container;

  public SplashListener listener;

  public TextView skipText;

  public int countdown = 6;

  @Override
  public <T extends BaseAdapter> T createAdapter() {
    return (T) new Splash();
  }

  @Override
  public Union getUnion() {
    return new Union(UnionID.quavitra);
  }

  @Override
  public void showSplash(Activity activity, AdSrc src, ViewGroup container, SplashListener listener) {
    this.activity = activity;
    this.container = container;
    this.listener = listener;
    final Context applicationContext = activity.getApplicationContext();
    api.appads(applicationContext, src, new SplashAdCallback(this, src, activity, listener, applicationContext, container));
  }

  @Override
  public void destroySplash() {
    try {
      if (container != null) {
        container.removeAllViews();
      }
      handler.removeCallbacks(countdownRunnable);
      api.destroy();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
