/*
 * Acts as the ads library's static registry and entry point. preInit stores the app id and
 * channel, then loads each known union class by name and lets it register its adapters through
 * registerAdapter. init asks the ad-config server for the app's unions and starts the registered
 * init adapter of each. The managers later get per-ad adapters from the get methods by union id.
 * preInit has to run before init, or init finds no adapters.
 */
package com.quavitra.ads.core;

import android.app.Application;

import com.quavitra.ads.adapter.BannerAdapter;
import com.quavitra.ads.adapter.BaseAdapter;
import com.quavitra.ads.adapter.InitAdapter;
import com.quavitra.ads.adapter.InterstitialAdapter;
import com.quavitra.ads.adapter.RewardVideoAdapter;
import com.quavitra.ads.adapter.SplashAdapter;
import com.quavitra.ads.core.managers.BannerManager;
import com.quavitra.ads.core.managers.InterstitialManager;
import com.quavitra.ads.listeners.InitListener;
import com.quavitra.ads.models.Union;
import com.quavitra.ads.requests.InitRequest;
import com.quavitra.ads.requests.callbacks.InitCallback;
import com.quavitra.ads.requests.callbacks.InitRequestCallback;
import com.quavitra.ads.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the ads library: the unions register their adapters here, and the managers look
 * them up by union id.
 */
public class GAD {
    /**
     * The union adapters that may be packaged with the app; each present one registers itself.
     */
    static final String[] UNION_INITS = {
            "com.quavitra.mumudroidadapter.Init",
            "com.quavitra.admobadapter.Init",
            "com.quavitra.csjadapter.Init"};

    /**
     * The app id is sent as appid with every ad-config request, so it must be set before any
     * request.
     */
    public static String appId = "";
    public static String userId;
    public static InitCallback initCallback;
    /**
     * The key is the union id, a slash and the ad kind. The map is a plain HashMap, so
     * registration and lookups are expected on one thread.
     */
    static final Map<String, BaseAdapter> adapters = new HashMap<>();

    public static void setDev(boolean isDev) {
        Constants.isDev = isDev;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getOaid() {
        return initCallback == null ? "" : initCallback.getOaid();
    }

    public static void registerAdapter(BaseAdapter adapter) {
        // The kind is chosen by the first interface that matches, in this order. An adapter that
        // is none of init, banner, interstitial or reward video is filed as splash. An adapter
        // implementing two kinds is filed under the first only.
        String kind = adapter instanceof InitAdapter ? "init" : adapter instanceof BannerAdapter ? "banner"
                : adapter instanceof InterstitialAdapter ? "interstitial"
                : adapter instanceof RewardVideoAdapter ? "rewardvideo" : "splash";
        // Example: a banner adapter whose union id is "u1" is stored under "u1/banner".
        // Registering another banner for "u1" replaces it.
        adapters.put(adapter.getUnion().getID() + "/" + kind, adapter);
    }

    private static <T extends BaseAdapter> T create(String unionId, String kind) {
        BaseAdapter adapter = adapters.get(unionId + "/" + kind);
        // Each call returns a fresh copy from the registered prototype, so every ad gets its own
        // state; an unknown key gives null.
        return adapter == null ? null : adapter.createAdapter();
    }

    public static InitAdapter getInitAdapter(String unionId) {
        // Unlike the other getters, this returns the registered instance itself, so every init
        // call for a union goes to the same object.
        return (InitAdapter) adapters.get(unionId + "/init");
    }

    public static BannerAdapter getBannerAdapter(String unionId) {
        return create(unionId, "banner");
    }

    public static InterstitialAdapter getInterstitialAdapter(String unionId) {
        return create(unionId, "interstitial");
    }

    public static RewardVideoAdapter getRewardVideoAdapter(String unionId) {
        return create(unionId, "rewardvideo");
    }

    public static SplashAdapter getSplashAdapter(String unionId) {
        return create(unionId, "splash");
    }

    public static BannerManager createBannerManager() {
        return new BannerManager();
    }

    public static InterstitialManager createInterstitialManager() {
        return new InterstitialManager();
    }

    /**
     * Remembers the app and channel and lets every packaged union register its adapters.
     */
    public static void preInit(Application application, String appId, String channel) {
        GAD.appId = appId;
        Constants.channel = channel;
        for (String name : UNION_INITS) {
            try {
                // Each union class must expose a public static field named instance that holds its
                // init adapter.
                InitAdapter init = (InitAdapter) Class.forName(name).getField("instance").get(null);
                init.preInit(application);
            } catch (ReflectiveOperationException e) {
                // A missing class or field is only logged, so apps can ship any subset of the
                // unions.
                Log.i("union not packaged: " + name);
            }
        }
    }

    /**
     * Asks the ad-config server for the unions and initialises the adapter of each one; the
     * callback hears whether the server answered.
     */
    public static void init(final Application application, String appId, String channel, final InitCallback callback) {
        GAD.appId = appId;
        Constants.channel = channel;
        initCallback = callback;
        // InitRequest carries out the server call; only its callback is handled here.
        new InitRequest().setInitRequestCallback(new InitRequestCallback() {
            @Override
            public void onSuccess(List<Union> unionList, boolean isCache) {
                if (unionList != null) {
                    // Unions with no registered init adapter are logged and skipped, so the
                    // remaining unions still start.
                    for (final Union union : unionList) {
                        InitAdapter adapter = getInitAdapter(union.getID());
                        if (adapter == null) {
                            Log.e("GAD.init: no adapter for " + union);
                            continue;
                        }
                        adapter.init(application, union, new InitListener() {
                            @Override
                            public void onSuccess() {
                                Log.i(union + " init success");
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                Log.e(union + " init failure " + errorCode + ", " + errorMsg);
                            }
                        });
                    }
                }
                // The app's callback hears of success once every union's init call has returned,
                // and isCache says whether the answer came from the cache. The list it receives is
                // empty.
                if (callback != null) {
                    callback.onSuccess(new ArrayList<>(), isCache);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (callback != null) {
                    callback.onFail(errorCode, msg);
                }
            }
        }).request();
    }
}
