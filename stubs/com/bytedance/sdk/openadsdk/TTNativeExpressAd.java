package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): an express (template) banner. render() builds a placeholder view and reports
 * onRenderSuccess, then onAdShow; a tap reports onAdClicked; its close mark offers the dislike
 * choice "close". It is an app-download ad: a download listener hears onIdle at once.
 */
public class TTNativeExpressAd {
    final Activity activity;
    ExpressAdInteractionListener listener;
    TTAdDislike.DislikeInteractionCallback dislike;
    View view;

    TTNativeExpressAd(Activity activity) {
        this.activity = activity;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        listener.onIdle();
    }

    public void render() {
        FrameLayout frame = new FrameLayout(activity);
        TextView ad = Placeholder.view(activity, "Ad");
        ad.setOnClickListener(v -> listener.onAdClicked(frame, getInteractionType()));
        frame.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = Placeholder.view(activity, "x");
        close.setTag("dislike");
        close.setOnClickListener(v -> {
            dislike.onShow();
            dislike.onSelected(0, "close", false);
        });
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view = frame;
        float density = activity.getResources().getDisplayMetrics().density;
        listener.onRenderSuccess(frame, 300 * density, 150 * density);
        listener.onAdShow(frame, getInteractionType());
    }

    public void destroy() {
        view = null;
    }
}
