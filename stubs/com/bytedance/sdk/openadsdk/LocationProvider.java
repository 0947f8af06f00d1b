package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): a location the app hands to the SDK.
 */
public interface LocationProvider {
}
