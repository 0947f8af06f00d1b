package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): a splash ad. Its view is a placeholder that reports onSplashAdShow when attached, a tap
 * onSplashAdClick, and its skip mark onSplashAdClose with type 1.
 */
public class CSJSplashAd {
    final MediationManager manager = new MediationManager();
    final FrameLayout view;
    SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = new FrameLayout(context);
        TextView ad = Placeholder.view(context, "Splash ad");
        ad.setOnClickListener(v -> listener.onSplashAdClick(this));
        view.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView skip = Placeholder.view(context, "Skip");
        skip.setTag("skip");
        skip.setOnClickListener(v -> listener.onSplashAdClose(this, 1));
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onSplashAdShow(CSJSplashAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public MediationManager getMediationManager() {
        return manager;
    }
}
