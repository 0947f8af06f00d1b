package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service that is not here): a request for an ad.
 */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
