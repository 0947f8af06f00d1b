/*
 * Parses an ad-source reply. The common ret and msg come from BaseResp. Only when ret is 200 does
 * it also read total and the rows array, turning each row into an AdSrc with id, unionid and
 * config.
 */
package com.quavitra.ads.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSrcResp extends BaseResp implements Serializable {
    public int total;
    public List<AdSrc> rows;

    public static AdSrcResp parseModel(String jsonString) {
        AdSrcResp reponse = new AdSrcResp();
        try {
            BaseResp resp = BaseResp.parseModel(jsonString);
            reponse.ret = resp.ret;
            reponse.msg = resp.msg;
            // For any other ret, rows stays null and total stays 0, so callers must check ret
            // before using rows.
            if (resp.ret == 200) {
                JSONObject object = new JSONObject(jsonString);
                // A missing total becomes -1, and a missing rows array yields an empty list rather
                // than null.
                reponse.total = object.has("total") ? object.getInt("total") : -1;
                JSONArray array = object.has("rows") ? object.getJSONArray("rows") : null;
                ArrayList<AdSrc> list = new ArrayList<>();
                if (null != array) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        AdSrc data = new AdSrc();
                        data.id = json.has("id") ? json.getString("id") : "";
                        data.unionid = json.has("unionid") ? json.getString("unionid") : "";
                        // Only these three keys are read, each defaulting to an empty string, and
                        // extras is left empty.
                        data.config = json.has("config") ? json.getString("config") : "";
                        list.add(data);
                    }
                }
                reponse.rows = list;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return reponse;
    }
}
