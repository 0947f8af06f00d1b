/*
 * Ad network entry keyed by a string id plus the inherited JSON config; toString gives, for
 * example, "Union-admob".
 */
package com.quavitra.ads.models;

public class Union extends JsonConfig {
    public final String unionId;

    public String getID() {
        return unionId;
    }

    /**
     * Uses the enum constant's name, so UnionID.gdt becomes "gdt".
     */
    public Union(UnionID id) {
        this.unionId = id.name();
    }

    public Union(String id) {
        this.unionId = id;
    }

    @Override
    public String toString() {
        return "Union-" + unionId;
    }
}
