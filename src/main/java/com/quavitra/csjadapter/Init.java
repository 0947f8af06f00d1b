/*
 * Entry point of the ad platform adapter. preInit registers the shared instances of all five
 * adapters with GAD. init then reads settings from the Union, builds the SDK config with
 * AdCustomController as its custom controller, initialises the SDK and starts it. SdkStartCallback
 * reports success or failure to the InitListener, and isInitSuccess asks the SDK whether it is
 * ready.
 */
package com.quavitra.csjadapter;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.InitAdapter;
import com.quavitra.ads.core.Constants;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.listeners.InitListener;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.models.UnionID;

public class Init implements InitAdapter {

    public final static Init instance = new Init();

    @Override
    public <T extends BaseAdapter> T createAdapter() {
        return (T) new Init();
    }

    @Override
    public Union getUnion() {
        return new Union(UnionID.csjplatform);
    }

    @Override
    public boolean isInitSuccess() {
        return TTAdSdk.isSdkReady();
    }

    @Override
    public void preInit(Application application) {
        // Registers the static instances, not copies made by createAdapter.
        GAD.registerAdapter(instance);
        GAD.registerAdapter(Banner.instance);
        GAD.registerAdapter(Interstitial.instance);
        GAD.registerAdapter(RewardVideo.instance);
        GAD.registerAdapter(Splash.instance);
    }

    @Override
    public void init(Application application, Union union, InitListener listener) {
        try {
            String appId = union.getStr("AppId");
            // A null or empty AppId fails at once with code -1, and neither SDK init nor start
            // runs.
            if (TextUtils.isEmpty(appId)) {
                if (listener != null) listener.onFailure(-1, "AppId is empty");
                return;
            }

            // These flags are integers, and only 1 means true. useMediation defaults to 0 (off)
            // and the other two default to 1 (on). For example, supportMultiProcess=2 turns
            // multi-process support off.
            int useMediation = union.getInt("useMediation", 0);
            int supportMultiProcess = union.getInt("supportMultiProcess", 1);
            int allowShowNotify = union.getInt("allowShowNotify", 1);

            // Debug logging follows Constants.isDev, and directDownloadNetworkType is fixed at 0.
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appId)
                    .useMediation(useMediation == 1 ? true : false)
                    .supportMultiProcess(supportMultiProcess == 1 ? true : false)
                    .allowShowNotify(allowShowNotify == 1 ? true : false)
                    .debug(Constants.isDev)
                    .directDownloadNetworkType(0)
                    .customController(new AdCustomController())
                    .build();
            TTAdSdk.init(application.getApplicationContext(), config);

            // Success or failure is reported later through SdkStartCallback, not by this method.
            TTAdSdk.start(new SdkStartCallback(listener));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
