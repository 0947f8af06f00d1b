/*
 * Typed lookups into a JSON object stored as the config string. Each getter reads the raw value
 * through getValue and falls back to a default when the key is missing, empty or unparseable.
 */
package com.quavitra.ads.models;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class JsonConfig implements Serializable {
    /**
     * Because this field is transient, it is null after deserialization and is rebuilt from config
     * on the next access.
     */
    public transient JSONObject json;
    public String config;

    /**
     * The one-argument getters use 0, or the empty string, as the default.
     */
    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public String getStr(String key) {
        return getStr(key, "");
    }

    public String getValue(String key) {
        // An empty or null config returns "" without any parsing.
        if (TextUtils.isEmpty(config)) return "";
        try {
            // parsed lazily on first access and cached
            if (null == json) {
                // Once set, the cached object is kept even if config is later reassigned.
                json = new JSONObject(config);
            }
            return json.has(key) ? json.getString(key) : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public double getDouble(String key, double def) {
        String value = getValue(key);
        // For example, config {"w":"320"} gives getDouble("w") = 320.0, while a value such as
        // "abc" fails to parse and returns def.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Double.parseDouble(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    public float getFloat(String key, float def) {
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    public int getInt(String key, int def) {
        String value = getValue(key);
        // A value like "1.5" fails Integer.parseInt and returns def.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    public String getStr(String key, String def) {
        String value = getValue(key);
        // An empty stored value cannot be told apart from a missing key and also yields def.
        return TextUtils.isEmpty(value) ? def : value;
    }

}
