package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads (an ad service that is not here): a banner view. A load with a unit id shows a plain placeholder and reports onAdLoaded and
 * onAdImpression; a tap reports onAdClicked and onAdOpened. An empty unit id fails the load.
 */
public class AdView extends FrameLayout {
    AdSize adSize = AdSize.BANNER;
    String adUnitId;
    AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final LoadAdError error = LoadAdError.check(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onAdFailedToLoad(error);
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(0xFF4285F4);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(placeholder, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            setOnClickListener(v -> {
                listener.onAdClicked();
                listener.onAdOpened();
            });
            listener.onAdLoaded();
            listener.onAdImpression();
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
