package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): the mediation settings of an ad request.
 */
public class MediationAdSlot {
    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
