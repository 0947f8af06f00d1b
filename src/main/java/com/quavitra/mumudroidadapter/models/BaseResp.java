/*
 * Base response holding a status code and one optional string, parsed from JSON. arg1 is read only
 * for code 200 and is null when absent. A failure is logged, and whatever was set before it is
 * returned.
 */
package com.quavitra.mumudroidadapter.models;

import com.quavitra.ads.utils.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseResp implements Serializable {

    //返回code
    public int code;

    //返回信息
    public String arg1;

    public static BaseResp parse(String respStr) {
        BaseResp baseResp = new BaseResp();
        try {
            JSONObject object = new JSONObject(respStr);
            baseResp.code = object.getInt("code");
            if (baseResp.code == 200) {
                baseResp.arg1 = object.has("arg1") ? object.getString("arg1") : null;
            }
        } catch (Exception e) {
            Log.e("BaseResp Exception: " + e.getMessage());
        }
        return baseResp;
    }
}
