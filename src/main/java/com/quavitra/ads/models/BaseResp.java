/*
 * Reads the common ret and msg fields from a JSON reply; subclasses call parseModel first and
 * branch on ret.
 */
package com.quavitra.ads.models;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseResp implements Serializable {
    public int ret = -1;
    public String msg = "";

    public static BaseResp parseModel(String jsonString) {
        BaseResp reponse = new BaseResp();
        try {
            JSONObject json = new JSONObject(jsonString);
            // Missing keys or unparseable input leave ret at -1 and msg empty.
            reponse.ret = json.has("ret") ? json.getInt("ret") : -1;
            reponse.msg = json.has("msg") ? json.getString("msg") : "";
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return reponse;
    }
}
