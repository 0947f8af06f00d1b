/*
 * Serializable holder for one ad row that AdResp.parse fills. Text fields default to empty strings
 * there, materials holds the ad's image entries, and the render type falls back to LINK.
 */
package com.quavitra.mumudroidadapter.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ad implements Serializable {

    public String id;
    public String title;
    public String subtitle;
    public String classify;
    public String keyword1;
    public String keyword2;
    public String url;
    public String open_url_by_package;
    public RenderType renderType = RenderType.LINK;
    public String ad_source;
    public String ad_tip;
    public List<AdMaterial> materials = new ArrayList<>();

    public String price_desc;//价格描述
    public String sales_desc;//销量描述


    public RenderType getRenderType() {
        return renderType != null ? renderType : RenderType.LINK;
    }

    /**
     * Names are matched upper-cased, so "cps" becomes CPS. An unknown name makes valueOf throw;
     * the trace is printed and the earlier value stays.
     */
    public void setRenderType(String renderType) {
        if (!TextUtils.isEmpty(renderType)) {
            try {
                this.renderType = RenderType.valueOf(renderType.toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
