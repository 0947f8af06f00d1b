/*
 * Parses the init reply in the same way as the ad-source reply, but maps each row to a Union built
 * from its unionid, with the row's config string attached.
 */
package com.quavitra.ads.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitRequestResp extends BaseResp {
    public int total;
    public List<Union> rows;

    public static InitRequestResp parseModel(String jsonString) {
        InitRequestResp response = new InitRequestResp();
        try {
            BaseResp resp = BaseResp.parseModel(jsonString);
            response.ret = resp.ret;
            response.msg = resp.msg;
            // A non-200 ret leaves rows null and total 0.
            if (resp.ret == 200) {
                JSONObject jObject = new JSONObject(jsonString);
                response.total = jObject.has("total") ? jObject.getInt("total") : -1;
                // An absent rows array gives an empty list, and an absent total gives -1.
                JSONArray array = jObject.has("rows") ? jObject.getJSONArray("rows") : null;
                List<Union> list = new ArrayList<>();
                if (null != array) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        // A row without unionid yields a Union whose id is the empty string.
                        String unionId = json.has("unionid") ? json.getString("unionid") : "";
                        Union data = new Union(unionId);
                        data.config = json.has("config") ? json.getString("config") : "";
                        list.add(data);
                    }
                }
                response.rows = list;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return response;
    }
}
