/*
 * Entry point of this union's adapters. preInit registers the shared Init, Banner, Interstitial
 * and Splash instances with GAD. init starts setup through a new UnionApi, and UnionInitCallback
 * delivers the result to the listener. Calls to init made while the static initializing flag is
 * true only log and return. isInitSuccess reports true whatever the setup result is.
 */
package com.quavitra.mumudroidadapter;

import android.app.Application;

import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.InitAdapter;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.listeners.InitListener;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;
import com.quavitra.ads.utils.Log;
import com.quavitra.mumudroidadapter.api.UnionApi;

public class Init implements InitAdapter {

  public static final Init instance = new Init();

  // 是否正在初始化
  public static boolean initializing = false;

  @Override
  public <T extends BaseAdapter> T createAdapter() {
    return (T) new Init();
  }

  @Override
  public Union getUnion() {
    return new Union(UnionID.quavitra);
  }

  //注册本联盟的各类广告适配器
  @Override
  public void preInit(Application application) {
    //注册初始化
    GAD.registerAdapter(Init.instance);
    //注册Banner
    GAD.registerAdapter(Banner.instance);
    //注册插屏
    GAD.registerAdapter(Interstitial.instance);
    //注册开屏
    GAD.registerAdapter(Splash.instance);
  }

  @Override
  public void init(Application application, Union union, InitListener listener) {
    if (initializing) {
      Log.e("正在初始化中...");
      return;
    }
    // The flag is set before the request starts, so a second call during setup returns early.
    initializing = true;
    UnionApi api = new UnionApi();
    // Each call creates its own UnionApi. The result reaches the listener through UnionInitCallback.
    api.init(application, union, new UnionInitCallback(listener));
  }

  @Override
  public boolean isInitSuccess() {
    return true;
  }
}
