package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the CSJ ad SDK (an ad service that is not here): a loaded full-screen ad's state: ready until shown or destroyed.
 */
public class MediationManager {
    boolean ready = true;

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
    }
}
