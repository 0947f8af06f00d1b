package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): makes the loader of an activity. Every load fails with code 40006 when the code id is empty
 * and otherwise answers, on the main thread, as the SDK does on success.
 */
public class TTAdManager {
    static final int EMPTY_CODE_ID = 40006;

    /**
     * The SDK fetches ads over the network and can fail for many reasons, but these loaders send
     * no request, and only an empty code id fails.
     */
    public TTAdNative createAdNative(Context context) {
        final Activity activity = (Activity) context;
        final Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            boolean empty(AdSlot slot) {
                return slot.getCodeId() == null || slot.getCodeId().isEmpty();
            }

            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> {
                    if (empty(slot)) {
                        listener.onError(EMPTY_CODE_ID, "code id is empty");
                    } else {
                        // This stub always returns exactly one ad, whatever count was asked for.
                        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(activity)));
                    }
                });
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                main.post(() -> {
                    if (empty(slot)) {
                        listener.onError(EMPTY_CODE_ID, "code id is empty");
                        return;
                    }
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                });
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                main.post(() -> {
                    if (empty(slot)) {
                        listener.onError(EMPTY_CODE_ID, "code id is empty");
                        return;
                    }
                    TTRewardVideoAd ad = new TTRewardVideoAd();
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                });
            }

            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
                main.post(() -> {
                    if (empty(slot)) {
                        listener.onSplashLoadFail(new CSJAdError(EMPTY_CODE_ID, "code id is empty"));
                        return;
                    }
                    CSJSplashAd ad = new CSJSplashAd(activity);
                    listener.onSplashLoadSuccess(ad);
                    listener.onSplashRenderSuccess(ad);
                });
            }
        };
    }
}
