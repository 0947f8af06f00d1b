/*
 * One ad source row holding its id, unionid and a JSON config string.
 */
package com.quavitra.ads.models;

import java.util.HashMap;
import java.util.Map;

public class AdSrc extends JsonConfig {
    public String unionid;
    public String id;
    public Map<String, String> extras = new HashMap<>();
}
