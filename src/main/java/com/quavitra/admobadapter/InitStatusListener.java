package com.quavitra.admobadapter;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The status object is ignored: any completion counts as success, whatever the per-adapter states.
 */
public final class InitStatusListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Init.initSuccess = true;
    }
}
