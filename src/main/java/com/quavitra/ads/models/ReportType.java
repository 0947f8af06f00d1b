/*
 * Event kinds a report can carry: ad request, display and click.
 */
package com.quavitra.ads.models;

public enum ReportType {
    /**
     * 请求广告
     */
    request,

    /**
     * 展示
     */
    display,

    /**
     * 点击
     */
    click,
}
