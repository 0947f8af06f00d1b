/*
 * Two render kinds; Ad.setRenderType matches names upper-cased.
 */
package com.quavitra.mumudroidadapter.models;

/**
 * 广告的渲染类型；无法识别的类型不解析，按默认类型处理。
 */
public enum RenderType {
    // 连接
    LINK,
    CPS;

}
