/*
 * Completion callback for MobileAds.initialize. It sets Init.initSuccess to true without
 * inspecting the reported status, then calls the listener's onSuccess if a listener was given.
 */
package com.quavitra.admobadapter;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quavitra.ads.listeners.InitListener;

public final class InitStatusListener implements OnInitializationCompleteListener {
    public final InitListener listener;

    public InitStatusListener(InitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Init.initSuccess = true;
        if (listener != null) listener.onSuccess();
    }
}
