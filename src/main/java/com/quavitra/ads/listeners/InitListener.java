package com.quavitra.ads.listeners;

/**
 * Not a BaseListener, so SDK init has no show, click or close events.
 */
public interface InitListener {
    /**
     * SDK初始化成功回调
     */
    void onSuccess();

    /**
     * SDK初始化失败回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onFailure(int errorCode, String errorMsg);
}
