package com.quavitra.ads.adapter;

import com.quavitra.ads.models.Union;

/**
 * An ad network's adapter for one kind of ad, registered with GAD under its union.
 */
public interface BaseAdapter {
    /**
     * A fresh adapter of the same kind, with its own ad state.
     */
    <T extends BaseAdapter> T createAdapter();

    Union getUnion();
}
