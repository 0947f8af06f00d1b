package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads (an ad service that is not here): the state of the SDK's adapters after its start.
 */
public class InitializationStatus {
}
