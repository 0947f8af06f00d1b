package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads (an ad service that is not here): told when the SDK has started.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
