package com.quavitra.ads.listeners;

/**
 * Callbacks every ad type shares; each subtype adds its own load or reward events.
 */
public interface BaseListener {
    void onShow();

    void onClick();

    void onClose();

    /**
     * 广告加载失败回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onFailure(int errorCode, String errorMsg);
}
