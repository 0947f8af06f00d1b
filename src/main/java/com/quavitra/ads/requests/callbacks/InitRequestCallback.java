package com.quavitra.ads.requests.callbacks;

import com.quavitra.ads.models.Union;

import java.util.List;

/**
 * APP初始化请求结果回调接口
 */
public interface InitRequestCallback {

    /**
     * 成功回调
     *
     * @param unionList 联盟实体列表
     * @param isCache   是否缓存
     */
    public void onSuccess(List<Union> unionList, boolean isCache);

    /**
     * 失败回调
     *
     * @param errorCode 错误编码
     * @param msg       错误信息
     */
    public void onFail(int errorCode, String msg);
}
