package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads (an ad service that is not here): the plain full-screen placeholder of an interstitial or rewarded ad: a tap on it is a
 * click, the back key closes it. Shown, impression, then click and dismissed go to the callback.
 */
public final class FullScreenPlaceholder {
    private FullScreenPlaceholder() {
    }

    public static Dialog show(Activity activity, String label, FullScreenContentCallback callback, Runnable beforeDismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF4285F4);
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            beforeDismiss.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        return dialog;
    }
}
