/*
 * One image entry of an ad; width and height stay 0 when the response omits them.
 */
package com.quavitra.mumudroidadapter.models;

import java.io.Serializable;

public class AdMaterial implements Serializable {
    public String id;
    public String url;
    public int width;
    public int height;
}
