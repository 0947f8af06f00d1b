/*
 * Handles a tap on the rendered banner. It opens the renderer's url with ACTION_VIEW, limited to
 * open_url_by_package when that is set, then calls onClick and reports a click.
 */
package com.quavitra.mumudroidadapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.utils.Log;

public final class BannerClickListener implements View.OnClickListener {

  public final BannerRenderer renderer;

  public BannerClickListener(BannerRenderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void onClick(View view) {
    try {
      Uri uri = Uri.parse(renderer.url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      if (!TextUtils.isEmpty(renderer.callback.banner.ad.open_url_by_package)) {
        intent.setPackage(renderer.callback.banner.ad.open_url_by_package);
      }
      // NEW_TASK is needed because the intent is started from the application context, not from an
      // activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      renderer.callback.context.startActivity(intent);
    } catch (Exception e) {
      Log.e("广告跳转异常:" + e.getMessage());
    }
    // A failed launch is only logged, and the click callback and report below still run.
    if (renderer.callback.listener != null) {
      renderer.callback.listener.onClick();
    }
    renderer.callback.banner.api.report(renderer.callback.context, renderer.callback.src, renderer.callback.banner.ad, ReportType.click, null);
  }
}
