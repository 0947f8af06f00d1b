/*
 * Passes the SDK start result to the InitListener given to Init.init. Success becomes onSuccess,
 * and failure passes the SDK's code and message through unchanged. A null listener makes both
 * callbacks do nothing.
 */
package com.quavitra.csjadapter;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavitra.ads.listeners.InitListener;

public final class SdkStartCallback implements TTAdSdk.Callback {
    public final InitListener listener;

    public SdkStartCallback(InitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void success() {
        InitListener initListener = this.listener;
        if (initListener != null) {
            initListener.onSuccess();
        }
    }

    @Override
    public final void fail(int code, String message) {
        InitListener initListener = this.listener;
        if (initListener != null) {
            initListener.onFailure(code, message);
        }
    }
}
