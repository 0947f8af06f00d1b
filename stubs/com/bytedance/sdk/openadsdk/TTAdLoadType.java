package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): whether an ad is loaded to show now or preloaded.
 */
public enum TTAdLoadType {
    LOAD, PRELOAD
}
