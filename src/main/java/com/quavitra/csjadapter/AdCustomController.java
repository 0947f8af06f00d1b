/*
 * Supplies the ad SDK's custom controller. It refuses location, phone state, external storage
 * writes, Wi-Fi state, audio recording and Android ID, and returns null for the matching device
 * values. It passes through only the OAID taken from GAD. Init hands a new instance of it to the
 * SDK config.
 */
package com.quavitra.csjadapter;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.quavitra.ads.core.Constants;
import com.quavitra.ads.core.GAD;

import java.util.Collections;
import java.util.Map;

public final class AdCustomController extends TTCustomController {
    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    @Override
    public final LocationProvider getTTLocation() {
        return null;
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final String getDevImei() {
        return null;
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return false;
    }

    /**
     * This is the only device identifier handed to the SDK, and its value comes from GAD.
     */
    @Override
    public final String getDevOaid() {
        return GAD.getOaid();
    }

    @Override
    public final String getAndroidId() {
        return null;
    }

    @Override
    public final boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public final String getMacAddress() {
        return null;
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    /**
     * True only when Constants.channel equals "geekapp" with case ignored; a null channel gives
     * false.
     */
    @Override
    public final boolean alist() {
        return "geekapp".equalsIgnoreCase(Constants.channel);
    }

    /**
     * When alist() is true, the superclass config is kept. Otherwise a fixed, unmodifiable
     * single-entry map of "mcod" to "0" is returned.
     */
    @Override
    public final Map userPrivacyConfig() {
        return alist() ? super.userPrivacyConfig() : Collections.singletonMap("mcod", "0");
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return false;
    }
}
