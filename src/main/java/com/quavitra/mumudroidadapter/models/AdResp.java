/*
 * Parses an ad list response from a JSON string into an AdResp holding Ad objects, each with its
 * AdMaterial list. Rows are read only when code is 200, so any other code leaves rows empty. Any
 * parse error is logged and the partly filled object is still returned, so callers must check code
 * and rows rather than expect an exception.
 */
package com.quavitra.mumudroidadapter.models;

import com.quavitra.ads.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdResp extends BaseResp {
    /**
     * Never null; it stays empty unless code is 200 and at least one row was parsed before any
     * error.
     */
    public List<Ad> rows = new ArrayList<>();

    public static AdResp parse(String json) {
        AdResp adResp = new AdResp();
        try {
            JSONObject obj = new JSONObject(json);
            // A missing or non-integer code throws here, leaving code at 0 and rows empty.
            adResp.code = obj.getInt("code");
            if (adResp.code == 200) {
                JSONArray rows = obj.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject root = rows.getJSONObject(i);
                    Ad ad = new Ad();
                    // The row id, and each material url further down, are the only required keys.
                    // A row lacking either throws out of both loops, so rows added earlier are
                    // kept and later rows are dropped.
                    ad.id = root.getString("id");
                    ad.title = root.has("title") ? root.getString("title") : "";
                    ad.subtitle = root.has("subtitle") ? root.getString("subtitle") : "";
                    ad.classify = root.has("classify") ? root.getString("classify") : "";
                    ad.keyword1 = root.has("keyword1") ? root.getString("keyword1") : "";
                    ad.keyword2 = root.has("keyword2") ? root.getString("keyword2") : "";
                    ad.url = root.has("url") ? root.getString("url") : "";
                    ad.open_url_by_package = root.has("open_url_by_package") ? root.getString("open_url_by_package") : "";
                    ad.ad_source = root.has("ad_source") ? root.getString("ad_source") : "";

                    ad.price_desc = root.has("price_desc") ? root.getString("price_desc") : "";
                    ad.sales_desc = root.has("sales_desc") ? root.getString("sales_desc") : "";
                    ad.ad_tip = root.has("ad_tip") ? root.getString("ad_tip") : "";

                    // An absent renderType passes an empty string, which setRenderType ignores, so
                    // LINK stays.
                    ad.setRenderType(root.has("renderType") ? root.getString("renderType") : "");

                    JSONArray materials = root.has("materials") ? root.getJSONArray("materials") : null;

                    ArrayList<AdMaterial> adMaterials = new ArrayList<>();
                    if (materials != null) {
                        for (int j = 0; j < materials.length(); j++) {
                            JSONObject material = materials.getJSONObject(j);
                            AdMaterial amodel = new AdMaterial();

                            amodel.id = material.has("id") ? material.getString("id") : "";
                            amodel.url = material.getString("url");
                            amodel.width = material.has("width") ? material.getInt("width") : 0;
                            amodel.height = material.has("height") ? material.getInt("height") : 0;

                            adMaterials.add(amodel);

                        }

                    }

                    // Always replaces the field, so an ad without a materials key gets an empty
                    // list, not null.
                    ad.materials = adMaterials;
                    adResp.rows.add(ad);
                }
            }


        } catch (Exception e) {
            Log.e("AdResp Exception: " + e.getMessage());
        }
        return adResp;
    }
}
