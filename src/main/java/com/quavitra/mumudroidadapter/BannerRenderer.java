/*
 * Runs on the UI thread and builds the banner view. It inflates the 320x60 layout, finds children
 * by tag, fills in the ad tip, CPS price and sales lines, image, title and subtitle, and wires the
 * click and close handlers. It then swaps the view into the container and calls onShow. Any
 * exception becomes onFailure with code 400.
 */
package com.quavitra.mumudroidadapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavitra.ads.utils.Log;
import com.quavitra.mumudroidadapter.models.RenderType;

public final class BannerRenderer implements Runnable {

  public final BannerAdCallback callback;

  public final int showAdTip;

  public final String imageUrl;

  public final String title;

  public final String subtitle;

  public final String url;

  public BannerRenderer(BannerAdCallback callback, int showAdTip, String imageUrl, String title, String subtitle, String url) {
    this.callback = callback;
    this.showAdTip = showAdTip;
    this.imageUrl = imageUrl;
    this.title = title;
    this.subtitle = subtitle;
    this.url = url;
  }

  @Override
  public final void run() {
    try {
      // The layout is inflated with no parent and narrowed to the child tagged "adView", so the
      // tag lookups below search only that subtree.
      View adView = LayoutInflater.from(callback.context).inflate(R.layout.layout_quavitra_banner_320x60, null).findViewWithTag("adView");
      ImageView adPic = adView.findViewWithTag("adpic");
      TextView adTitle = adView.findViewWithTag("title");
      TextView adSubtitle = adView.findViewWithTag("intro");
      ImageView adClose = adView.findViewWithTag("close");
      // A value of 0 hides the label but keeps its space. Any other value keeps the layout's text
      // unless the ad supplies ad_tip.
      if (showAdTip == 0) {
        ((TextView) adView.findViewWithTag("adtip")).setVisibility(View.INVISIBLE);
      } else if (!TextUtils.isEmpty(callback.banner.ad.ad_tip)) {
        ((TextView) adView.findViewWithTag("adtip")).setText(callback.banner.ad.ad_tip);
      }
      // The price and sales lines become visible only for CPS ads with non-empty text.
      if (callback.banner.ad.getRenderType() == RenderType.CPS) {
        final TextView priceDesc = adView.findViewWithTag("price_desc");
        final TextView salesDesc = adView.findViewWithTag("sales_desc");
        if (!TextUtils.isEmpty(callback.banner.ad.price_desc)) {
          priceDesc.setVisibility(View.VISIBLE);
          priceDesc.setText(callback.banner.ad.price_desc);
        }
        if (!TextUtils.isEmpty(callback.banner.ad.sales_desc)) {
          salesDesc.setVisibility(View.VISIBLE);
          salesDesc.setText(callback.banner.ad.sales_desc);
        }
      }
      if (!TextUtils.isEmpty(imageUrl)) {
        Glide.with(callback.context).asDrawable().load(imageUrl).into(adPic);
      }
      adTitle.setText(title);
      adSubtitle.setText(subtitle);
      adView.setOnClickListener(new BannerClickListener(this));
      adClose.setOnClickListener(new BannerCloseListener(this));
      callback.container.removeAllViews();
      // If adView is not the inflated root it still has a parent, and addView throws for a view
      // that already has one, so it is detached first.
      if (adView.getParent() != null) {
        ((ViewGroup) adView.getParent()).removeView(adView);
      }
      callback.container.addView(adView);
      if (callback.listener != null) {
        callback.listener.onShow();
      }
    } catch (Exception e) {
      Log.e("Banner UI展示异常：" + e.getMessage());
      if (callback.listener != null) {
        callback.listener.onFailure(400, "Banner UI展示异常");
      }
    }
  }
}
