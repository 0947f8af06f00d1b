/*
 * Registers this package's adapters with the framework and starts the Mobile Ads SDK. preInit
 * registers the shared Init, Banner, Interstitial and RewardVideo instances with GAD. init then
 * calls MobileAds.initialize, and InitStatusListener sets the static initSuccess flag once the SDK
 * reports completion, which isInitSuccess returns.
 */
package com.quavitra.admobadapter;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.InitAdapter;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.listeners.InitListener;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;

public class Init implements InitAdapter {
    public static final Init instance = new Init();
    /**
     * The flag is static, so every Init object, including those from createAdapter, reports the
     * same state. It stays false until the completion callback runs.
     */
    public static boolean initSuccess = false;

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        return (T) new Init();
    }

    @Override
    public void preInit(Application context) {
        GAD.registerAdapter(instance);
        GAD.registerAdapter(Banner.instance);
        GAD.registerAdapter(Interstitial.instance);
        GAD.registerAdapter(RewardVideo.instance);
    }

    @Override
    public void init(Application context, Union AdUnion, final InitListener listener) {
        // InitStatusListener sets initSuccess and tells the listener passed in here.
        MobileAds.initialize(context, new InitStatusListener(listener));
    }

    @Override
    public boolean isInitSuccess() {
        return initSuccess;
    }

    @Override
    public Union getUnion() {
        return new Union(UnionID.admob);
    }
}
