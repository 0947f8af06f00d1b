package com.quavitra.ads.requests.callbacks;

import com.quavitra.ads.models.AdSrc;

import java.util.List;

/**
 * 广告请求结果回调接口
 */
public interface RequestCallback {

    /**
     * 成功回调
     *
     * @param adSrcList 广告源列表
     * @param isCache   是否缓存
     */
    public void onSuccess(List<AdSrc> adSrcList, boolean isCache);

    /**
     * 失败回调
     *
     * @param errorCode 错误编码
     * @param msg       错误信息
     */
    public void onFail(int errorCode, String msg);

}
