/*
 * Adds a load-success callback to the shared BaseListener show, click, close and failure events.
 */
package com.quavitra.ads.listeners;

public interface InterstitialListener extends BaseListener {
    /**
     * 加载成功回调
     */
    void onLoad();

}
