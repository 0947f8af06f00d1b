package com.quavitra.ads.requests.callbacks;

/**
 * APP初始化返回结果回调接口
 */
public interface InitCallback extends RequestCallback {
    /**
     * 返回用户ID
     */
    public String getUserId();

    /**
     * 返回oaid
     */
    public String getOaid();
}
