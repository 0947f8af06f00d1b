/*
 * Interstitial ad request; inherits the unit-id query and callback dispatch from BaseRequest.
 */
package com.quavitra.ads.requests;

public class InterstitialRequest extends BaseRequest {
}
