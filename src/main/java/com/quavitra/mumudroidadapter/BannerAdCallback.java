/*
 * Turns a UnionApi response into a banner. It stores the first ad row on the Banner, picks one
 * image, posts a BannerRenderer to the activity's UI thread and reports a display. Empty rows give
 * onFailure 400, and any exception, including a response that is not an AdResp, gives 500. The
 * renderer and its listeners reach the ad, listener, context and container through this object.
 */
package com.quavitra.mumudroidadapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.quavitra.ads.listeners.BannerListener;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.utils.Log;
import com.quavitra.mumudroidadapter.api.Callback;
import com.quavitra.mumudroidadapter.models.AdMaterial;
import com.quavitra.mumudroidadapter.models.AdResp;
import com.quavitra.mumudroidadapter.models.BaseResp;

import java.util.List;

public final class BannerAdCallback implements Callback {

  public final Context context;

  public final BannerListener listener;

  public final Banner banner;

  public final AdSrc src;

  public final Activity activity;

  public final ViewGroup container;

  public BannerAdCallback(Banner banner, AdSrc src, Activity activity, Context context, BannerListener listener, ViewGroup container) {
    this.banner = banner;
    this.src = src;
    this.activity = activity;
    this.context = context;
    this.listener = listener;
    this.container = container;
  }

  @Override
  public void onResponse(BaseResp base) {
    try {
      AdResp resp = (AdResp) base;
      if (resp.rows == null || resp.rows.isEmpty()) {
        if (listener != null) {
          listener.onFailure(400, "ad rows empty");
        }
        return;
      }
      // Only the first row is used, and any further rows are ignored.
      banner.ad = resp.rows.get(0);
      final String id = banner.ad.id;
      final String title = banner.ad.title;
      final String subtitle = banner.ad.subtitle;
      final String url = banner.ad.url;
      // showAdTip is 1 when the source does not set it; a value of 0 hides the ad tip label.
      int showAdTip = src.getInt("showAdTip", 1);
      final List<AdMaterial> adPicList = banner.ad.materials;
      String imgUrl = null;
      // Example: materials 600x400 (ratio 1.5, distance 0) and 640x640 (distance 0.5) give the
      // first one. A material with height 0 is never compared, so if no material has a positive
      // height the first one is kept. A tie keeps the earlier material because the test is strict.
      if (adPicList != null && !adPicList.isEmpty()) {
        AdMaterial selectPic = null;
        float minFlag = Float.MAX_VALUE;
        //遍历所有素材
        for (AdMaterial item : banner.ad.materials) {
          //没有合适尺寸时取第一个图片url
          if (selectPic == null) {
            selectPic = item;
          }
          if (item.height > 0) {
            //选取宽高比最接近1.5的图
            float nowFlag = item.width * 1.0F / item.height - 1.5F;
            if (Math.abs(nowFlag) < minFlag) {
              minFlag = Math.abs(nowFlag);
              selectPic = item;
            }
          }
        }
        imgUrl = selectPic != null ? selectPic.url : null;
      }
      BannerRenderer renderer = new BannerRenderer(this, showAdTip, imgUrl, title, subtitle, url);
      //回到主线程
      activity.runOnUiThread(renderer);
      // The report is sent right after posting, so it does not wait for rendering to succeed.
      banner.api.report(context, src, id, ReportType.display, null);
    } catch (Exception e) {
      Log.e("Banner onResponse: " + e.getMessage());
      if (listener != null) {
        listener.onFailure(500, "Exception: " + e.getClass().getSimpleName());
      }
    }
  }

  @Override
  public void onError(String msg) {
    Log.e("Banner onError: " + msg);
    if (listener != null) {
      listener.onFailure(400, msg);
    }
  }
}
